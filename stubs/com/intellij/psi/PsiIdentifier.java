// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiIdentifier.
package com.intellij.psi;

/** A Java identifier token. */
public interface PsiIdentifier extends PsiElement {
}
