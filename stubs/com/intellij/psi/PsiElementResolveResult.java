// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiElementResolveResult.
package com.intellij.psi;

/** A resolve result holding one element. */
public class PsiElementResolveResult implements ResolveResult {
    private final PsiElement element;

    public PsiElementResolveResult(PsiElement element) {
        this.element = element;
    }

    @Override
    public PsiElement getElement() {
        return element;
    }

    @Override
    public boolean isValidResult() {
        return element != null && element.isValid();
    }
}
