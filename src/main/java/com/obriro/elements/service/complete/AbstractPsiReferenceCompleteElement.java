/*
 * A reference element kind whose pattern and provider CompletePsiReferenceContributor registers
 * with the platform.
 */
package com.obriro.elements.service.complete;

import com.intellij.patterns.ElementPattern;
import com.intellij.patterns.PlatformPatterns;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReferenceProvider;

public abstract class AbstractPsiReferenceCompleteElement extends AbstractCompleteElement {
    public ElementPattern<? extends PsiElement> getPattern() {
        // A match-all pattern, so by default the provider applies to every element until a
        // subclass narrows it.
        return PlatformPatterns.not(PlatformPatterns.alwaysFalse());
    }
    public abstract PsiReferenceProvider getProvider();
}
