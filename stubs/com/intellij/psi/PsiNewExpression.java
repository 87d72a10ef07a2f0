// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiNewExpression.
package com.intellij.psi;

/** A new expression, e.g. new Foo(1). */
public interface PsiNewExpression extends PsiExpression, PsiCall {
    PsiJavaCodeReferenceElement getClassReference();
}
