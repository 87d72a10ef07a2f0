/*
 * Registers a basic completion contribution that appears in a "Comments" group with a generic icon
 * and applies at every position. It hands each completion request to a new TestCompletionProvider.
 */
package com.obriro.elements.service.complete.test;

import com.obriro.elements.service.complete.AbstractCompletionCompleteElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.intellij.codeInsight.completion.CompletionParameters;
import com.intellij.codeInsight.completion.CompletionProvider;
import com.intellij.codeInsight.completion.CompletionType;
import com.intellij.patterns.ElementPattern;
import com.intellij.patterns.PlatformPatterns;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;

public class TestCompletionElement extends AbstractCompletionCompleteElement {


    @Override
    @ConfigTitle
    public String title() {
        return "Test Completion Element";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Comments";
    }

    @Override
    public CompletionType getType() {
        return CompletionType.BASIC;
    }


    @Override
    public ElementPattern<? extends PsiElement> getPlace() {
        // Negating the always-false pattern gives a pattern that accepts every PSI element, so
        // completion is offered at any place.
        return PlatformPatterns.not(PlatformPatterns.alwaysFalse());
    }

    @Override
    public CompletionProvider<CompletionParameters> getProvider() {
        // A new provider instance is built on each call, so nothing is shared between calls.
        return new TestCompletionProvider();
    }
}
