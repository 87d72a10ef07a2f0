// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiParameter.
package com.intellij.psi;

/** A parameter of a method (or lambda, catch). */
public interface PsiParameter extends PsiVariable {
    PsiParameter[] EMPTY_ARRAY = new PsiParameter[0];

    /** The method that declares it. */
    PsiElement getDeclarationScope();
}
