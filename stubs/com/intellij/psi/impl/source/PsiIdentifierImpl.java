// Part of the IntelliJ IDEA stand-in: a Java identifier token (com.intellij.psi.PsiIdentifier).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiIdentifier;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.tree.IElementType;

/** A Java identifier. */
public class PsiIdentifierImpl extends LeafPsiElement implements PsiIdentifier {
    public static final IElementType IDENTIFIER = new IElementType("IDENTIFIER");

    public PsiIdentifierImpl() {
        super(IDENTIFIER);
    }

    /** A new identifier with its own text (to rename with). */
    public PsiIdentifierImpl(String text) {
        super(IDENTIFIER, text);
    }
}
