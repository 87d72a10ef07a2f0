/*
 * A marker that also receives each accepted stack role report.
 */
package com.obriro.elements.service.marker;

import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.psi.PsiElement;

public interface StackMarkerElement<G extends PsiElement> extends MarkerElement<G> {
    void setReport(StackRoleReport report);
}
