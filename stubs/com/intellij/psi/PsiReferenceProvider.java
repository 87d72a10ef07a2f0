// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiReferenceProvider.
package com.intellij.psi;

import com.intellij.util.ProcessingContext;

/** Gives references for elements that a registered pattern accepted. */
public abstract class PsiReferenceProvider {
    public abstract PsiReference[] getReferencesByElement(PsiElement element, ProcessingContext context);

    public boolean acceptsTarget(PsiElement target) {
        return true;
    }
}
