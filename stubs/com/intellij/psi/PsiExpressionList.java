// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiExpressionList.
package com.intellij.psi;

/** The arguments of a call. */
public interface PsiExpressionList extends PsiElement {
    PsiExpression[] getExpressions();

    int getExpressionCount();
}
