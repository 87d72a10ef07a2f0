// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiStatement.
package com.intellij.psi;

/** A Java statement. */
public interface PsiStatement extends PsiElement {
    PsiStatement[] EMPTY_ARRAY = new PsiStatement[0];
}
