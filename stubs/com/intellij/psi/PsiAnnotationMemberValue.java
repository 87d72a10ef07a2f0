// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiAnnotationMemberValue.
package com.intellij.psi;

/** A value of an annotation attribute: an expression, an array initializer or an annotation. */
public interface PsiAnnotationMemberValue extends PsiElement {
    PsiAnnotationMemberValue[] EMPTY_ARRAY = new PsiAnnotationMemberValue[0];
}
