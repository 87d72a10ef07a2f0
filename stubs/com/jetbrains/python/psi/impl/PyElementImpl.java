// Part of the Python support stand-in: the base of the Python PSI nodes.
package com.jetbrains.python.psi.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.StandInPsiElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.python.psi.PyElement;

/** A Python PSI node; its tokens are IDENTIFIER, AT and string leaves. */
public abstract class PyElementImpl extends StandInPsiElement implements PyElement {
    public static final IElementType IDENTIFIER = new IElementType("IDENTIFIER");
    public static final IElementType AT = new IElementType("AT");
    public static final IElementType SINGLE_QUOTED_STRING = new IElementType("SINGLE_QUOTED_STRING");

    /** The identifier token among the children, or null. */
    @Override
    public PsiElement nameIdentifier() {
        for (LeafPsiElement l : childrenOfType(LeafPsiElement.class)) {
            if (l.getElementType() == IDENTIFIER) {
                return l;
            }
        }
        return null;
    }

    public PsiElement getNameIdentifier() {
        return nameIdentifier();
    }

    public PsiElement setName(String name) {
        return renameIdentifier(name);
    }
}
