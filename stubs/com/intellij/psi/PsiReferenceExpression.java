// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiReferenceExpression.
package com.intellij.psi;

/** A name used as an expression, e.g. service or this.repo or a method name in a call. */
public interface PsiReferenceExpression extends PsiExpression, PsiJavaCodeReferenceElement {
    PsiExpression getQualifierExpression();
}
