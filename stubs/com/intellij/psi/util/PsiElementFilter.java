// Stand-in for IntelliJ IDEA: com.intellij.psi.util.PsiElementFilter.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;

/** Accepts or rejects PSI elements. */
@FunctionalInterface
public interface PsiElementFilter {
    boolean isAccepted(PsiElement element);
}
