/*
 * A completion element kind that supplies the completion type, the position pattern and the
 * provider that CompleteCompletionContributor passes to extend.
 */
package com.obriro.elements.service.complete;

import com.intellij.codeInsight.completion.CompletionParameters;
import com.intellij.codeInsight.completion.CompletionProvider;
import com.intellij.codeInsight.completion.CompletionType;
import com.intellij.patterns.ElementPattern;
import com.intellij.patterns.PlatformPatterns;
import com.intellij.psi.PsiElement;

public abstract class AbstractCompletionCompleteElement extends AbstractCompleteElement {
    /**
     * Defaults to basic completion; subclasses override this to register under another type.
     */
    public CompletionType getType() {
        return CompletionType.BASIC;
    }

    public ElementPattern<? extends PsiElement> getPlace() {
        // not(alwaysFalse()) matches every element, so by default the provider is offered at any
        // position unless a subclass narrows it.
        return PlatformPatterns.not(PlatformPatterns.alwaysFalse());
    }

    public abstract CompletionProvider<CompletionParameters> getProvider();
}
