// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiReferenceList.
package com.intellij.psi;

/** An extends, implements or throws list. */
public interface PsiReferenceList extends PsiElement {
    PsiJavaCodeReferenceElement[] getReferenceElements();

    PsiClassType[] getReferencedTypes();
}
