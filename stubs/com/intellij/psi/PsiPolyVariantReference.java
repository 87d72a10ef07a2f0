// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiPolyVariantReference.
package com.intellij.psi;

/** A reference that can resolve to several declarations. */
public interface PsiPolyVariantReference extends PsiReference {
    ResolveResult[] multiResolve(boolean incompleteCode);
}
