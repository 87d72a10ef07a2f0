// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiReference.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

/** A reference from a place in the code (its element) to the declaration it names. */
public interface PsiReference {
    PsiReference[] EMPTY_ARRAY = new PsiReference[0];

    PsiElement getElement();

    /** The range of the reference's text inside its element. */
    TextRange getRangeInElement();

    /** The declaration, or null when the name resolves to nothing. */
    PsiElement resolve();

    String getCanonicalText();

    default boolean isReferenceTo(PsiElement element) {
        return element != null && resolve() == element;
    }

    /** Completion variants (lookup elements or PSI elements). */
    default Object[] getVariants() {
        return new Object[0];
    }

    default boolean isSoft() {
        return false;
    }
}
