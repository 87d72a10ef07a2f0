// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiTypeParameter.
package com.intellij.psi;

/** A type parameter of a class or method, e.g. T. */
public interface PsiTypeParameter extends PsiNamedElement {
    /**
     * Here this is only a PsiNamedElement, while IntelliJ's PsiTypeParameter extends PsiClass.
     */
    PsiTypeParameter[] EMPTY_ARRAY = new PsiTypeParameter[0];
}
