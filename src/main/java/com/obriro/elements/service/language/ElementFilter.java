/*
 * Language hook that marks elements. Unless overridden, normal and anchor return the element
 * unchanged and ignore skips only whitespace.
 */
package com.obriro.elements.service.language;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiWhiteSpace;

public interface ElementFilter {

    PsiElement mark(PsiElement pe);

    default PsiElement normal(PsiElement pe) {
        return pe;
    }

    default PsiElement anchor(PsiElement pe) {
        return pe;
    }

    default boolean ignore(PsiElement pe) {
        return pe instanceof PsiWhiteSpace;
    }
}
