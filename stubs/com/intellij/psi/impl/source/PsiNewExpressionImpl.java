// Part of the IntelliJ IDEA stand-in: a Java new expression (com.intellij.psi.PsiNewExpression).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiExpressionList;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiNewExpression;
import com.intellij.psi.PsiType;
import com.intellij.psi.impl.StandInPsiElement;

/** new Type(arguments): its type is that class type. */
public class PsiNewExpressionImpl extends StandInPsiElement implements PsiNewExpression {

    @Override
    public PsiJavaCodeReferenceElement getClassReference() {
        return childOfType(PsiJavaCodeReferenceElement.class);
    }

    @Override
    public PsiExpressionList getArgumentList() {
        return childOfType(PsiExpressionList.class);
    }

    @Override
    public PsiMethod resolveMethod() {
        PsiJavaCodeReferenceElement ref = getClassReference();
        PsiClass c = ref == null ? null : (PsiClass) ref.resolve();
        if (c == null) {
            return null;
        }
        int n = getArgumentList() == null ? 0 : getArgumentList().getExpressionCount();
        // Picks the first constructor whose parameter count equals the argument count, ignoring
        // argument types and varargs, unlike IntelliJ, which chooses among overloads by the
        // argument types.
        for (PsiMethod m : c.getConstructors()) {
            if (m.getParameterList().getParametersCount() == n) {
                return m;
            }
        }
        return null;
    }

    @Override
    public PsiType getType() {
        PsiJavaCodeReferenceElement ref = getClassReference();
        if (ref instanceof PsiJavaCodeReferenceElementImpl r) {
            return new PsiClassTypeImpl(r, r.writtenName(), r.getTypeParameters());
        }
        return null;
    }
}
