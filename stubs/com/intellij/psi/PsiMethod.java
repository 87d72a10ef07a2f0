// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiMethod.
package com.intellij.psi;

/** A method or constructor. */
public interface PsiMethod extends PsiNamedElement, PsiModifierListOwner, NavigatablePsiElement, PsiMember {
    PsiMethod[] EMPTY_ARRAY = new PsiMethod[0];

    @Override
    String getName();

    /** The return type; null for a constructor. */
    PsiType getReturnType();

    PsiTypeElement getReturnTypeElement();

    PsiParameterList getParameterList();

    PsiCodeBlock getBody();

    boolean isConstructor();

    PsiIdentifier getNameIdentifier();
}
