// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiCall.
package com.intellij.psi;

/** A method call or new expression. */
public interface PsiCall extends PsiElement {
    PsiExpressionList getArgumentList();

    PsiMethod resolveMethod();
}
