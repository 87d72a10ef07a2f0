// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): the base of the JavaScript nodes.
package com.obriro.javascript.psi.js.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.StandInPsiElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.tree.IElementType;
import com.obriro.javascript.psi.js.JsElement;

/** A JavaScript node; its tokens are IDENTIFIER and STRING_LITERAL leaves. */
public abstract class JsElementImpl extends StandInPsiElement implements JsElement {
    public static final IElementType IDENTIFIER = new IElementType("IDENTIFIER");
    public static final IElementType STRING_LITERAL = new IElementType("STRING_LITERAL");

    @Override
    public PsiElement nameIdentifier() {
        for (LeafPsiElement l : childrenOfType(LeafPsiElement.class)) {
            if (l.getElementType() == IDENTIFIER) {
                return l;
            }
        }
        return null;
    }

    @Override
    public String getName() {
        PsiElement id = nameIdentifier();
        return id == null ? null : id.getText();
    }

    public PsiElement setName(String name) {
        return renameIdentifier(name);
    }
}
