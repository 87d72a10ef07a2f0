// Part of the IntelliJ IDEA stand-in: a Java method call (com.intellij.psi.PsiMethodCallExpression).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiExpression;
import com.intellij.psi.PsiExpressionList;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiMethodCallExpression;
import com.intellij.psi.PsiReferenceExpression;
import com.intellij.psi.PsiType;
import com.intellij.psi.impl.StandInPsiElement;

/** qualifier.name(arguments): its type is the resolved method's return type. */
public class PsiMethodCallExpressionImpl extends StandInPsiElement implements PsiMethodCallExpression {

    @Override
    public PsiReferenceExpression getMethodExpression() {
        return childOfType(PsiReferenceExpression.class);
    }

    @Override
    public PsiExpressionList getArgumentList() {
        return childOfType(PsiExpressionList.class);
    }

    @Override
    public PsiMethod resolveMethod() {
        return getMethodExpression().resolve() instanceof PsiMethod m ? m : null;
    }

    @Override
    public PsiType getType() {
        PsiMethod m = resolveMethod();
        if (m == null) {
            return null;
        }
        PsiExpression q = getMethodExpression().getQualifierExpression();
        PsiType declared = m.getReturnType();
        // Only the qualifier's type shapes the result; unlike IntelliJ, a generic method's own
        // type parameters are not inferred from the arguments.
        return q != null && q.getType() instanceof PsiClassType qt ? JavaResolver.memberType(qt, m, declared) : declared;
    }
}
