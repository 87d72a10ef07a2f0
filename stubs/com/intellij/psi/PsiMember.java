// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiMember.
package com.intellij.psi;

/** A member of a class: a field, method or inner class. */
public interface PsiMember extends PsiModifierListOwner, NavigatablePsiElement {
    PsiClass getContainingClass();
}
