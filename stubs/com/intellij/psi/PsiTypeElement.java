// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiTypeElement.
package com.intellij.psi;

/** A type as written in a declaration. */
public interface PsiTypeElement extends PsiElement {
    PsiType getType();
}
