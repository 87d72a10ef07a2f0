/*
 * Registers a reference contribution that uses TestReferenceProvider and appears in the "Comments"
 * group with a generic icon. Its pattern accepts every PSI element, so each element gets a
 * reference from that provider.
 */
package com.obriro.elements.service.complete.test;

import com.obriro.elements.service.complete.AbstractPsiReferenceCompleteElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.intellij.patterns.ElementPattern;
import com.intellij.patterns.PlatformPatterns;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReferenceProvider;

import javax.swing.Icon;

public class TestReferenceElement extends AbstractPsiReferenceCompleteElement {


    @Override
    @ConfigTitle
    public String title() {
        return "Test PsiReference Element";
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
    public ElementPattern<? extends PsiElement> getPattern() {
        // Negating the always-false pattern gives a pattern that accepts every element, so the
        // reference provider applies everywhere.
        return PlatformPatterns.not(PlatformPatterns.alwaysFalse());
    }

    @Override
    public PsiReferenceProvider getProvider() {
        return new TestReferenceProvider();
    }
}
