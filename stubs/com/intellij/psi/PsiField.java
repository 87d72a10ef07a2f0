// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiField.
package com.intellij.psi;

/** A field of a class. */
public interface PsiField extends PsiVariable, PsiMember {
    PsiField[] EMPTY_ARRAY = new PsiField[0];
}
