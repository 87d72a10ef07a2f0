// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiMethodCallExpression.
package com.intellij.psi;

/** A call such as service.greet("x"). */
public interface PsiMethodCallExpression extends PsiExpression, PsiCall {
    PsiReferenceExpression getMethodExpression();
}
