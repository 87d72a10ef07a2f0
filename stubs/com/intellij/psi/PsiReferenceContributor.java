// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiReferenceContributor.
package com.intellij.psi;

/** Registers reference providers (extension point com.intellij.psi.referenceContributor). */
public abstract class PsiReferenceContributor {
    public abstract void registerReferenceProviders(PsiReferenceRegistrar registrar);
}
