// Stand-in for IntelliJ IDEA: com.intellij.psi.ResolveResult.
package com.intellij.psi;

/** One declaration a reference resolves to. */
public interface ResolveResult {
    ResolveResult[] EMPTY_ARRAY = new ResolveResult[0];

    PsiElement getElement();

    boolean isValidResult();
}
