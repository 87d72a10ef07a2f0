// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiPolyVariantReferenceBase.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

/** A poly-variant reference: resolve() gives the single valid result, or null. */
public abstract class PsiPolyVariantReferenceBase<T extends PsiElement> extends PsiReferenceBase<T> implements PsiPolyVariantReference {

    protected PsiPolyVariantReferenceBase(T element) {
        super(element);
    }

    protected PsiPolyVariantReferenceBase(T element, TextRange range) {
        super(element, range);
    }

    protected PsiPolyVariantReferenceBase(T element, boolean soft) {
        super(element, soft);
    }

    protected PsiPolyVariantReferenceBase(T element, TextRange range, boolean soft) {
        super(element, range, soft);
    }

    @Override
    public PsiElement resolve() {
        ResolveResult[] results = multiResolve(false);
        return results.length == 1 && results[0].isValidResult() ? results[0].getElement() : null;
    }

    @Override
    public boolean isReferenceTo(PsiElement element) {
        for (ResolveResult r : multiResolve(false)) {
            // This matches by identity, whereas IntelliJ accepts any result that its PsiManager
            // deems equivalent.
            if (r.getElement() == element) {
                return true;
            }
        }
        return false;
    }
}
