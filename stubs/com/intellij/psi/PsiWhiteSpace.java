// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiWhiteSpace.
package com.intellij.psi;

/** White space between tokens. */
public interface PsiWhiteSpace extends PsiElement {
}
