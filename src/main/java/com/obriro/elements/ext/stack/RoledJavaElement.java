/*
 * Anchors annotations on their reference and every other PSI element on itself; for an annotation,
 * the anchor is null whenever ref() is null.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiElement;

public class RoledJavaElement extends RoledUATElement{

    public RoledJavaElement(PsiElement psi, StackElement element) {
        super(psi, element);
    }

    @Override
    public PsiElement anchor() {
        return psi() instanceof PsiAnnotation ? ref() : psi();
    }
}
