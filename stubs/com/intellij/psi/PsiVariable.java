// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiVariable.
package com.intellij.psi;

/** A field, parameter or local variable. */
public interface PsiVariable extends PsiModifierListOwner, PsiNamedElement, NavigatablePsiElement {
    @Override
    String getName();

    PsiType getType();

    PsiTypeElement getTypeElement();

    PsiExpression getInitializer();

    boolean hasInitializer();

    PsiIdentifier getNameIdentifier();
}
