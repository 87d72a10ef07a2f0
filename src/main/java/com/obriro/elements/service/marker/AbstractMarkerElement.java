/*
 * Base class for markers that receive stack reports. It stores the mark flag, annotated with
 * BooleanConfig, and keeps the latest report for subclasses to read.
 */
package com.obriro.elements.service.marker;

import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.psi.PsiElement;

public abstract class AbstractMarkerElement<G extends PsiElement> implements StackMarkerElement<G> {

    @BooleanConfig
    private boolean shouldMark;

    @Override
    public boolean isShouldMark() {
        return shouldMark;
    }

    @Override
    public void setShouldMark(boolean shouldMark) {
        this.shouldMark = shouldMark;
    }

    /**
     * Set by MarkerStackConsumer each time it accepts a stack change. Stays null until the first
     * one unless a subclass sets it.
     */
    protected StackRoleReport report;

    @Override
    public void setReport(StackRoleReport report) {
        this.report = report;
    }
}
