// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiParameterList.
package com.intellij.psi;

/** The parenthesized parameters of a method. */
public interface PsiParameterList extends PsiElement {
    PsiParameter[] getParameters();

    int getParametersCount();

    boolean isEmpty();
}
