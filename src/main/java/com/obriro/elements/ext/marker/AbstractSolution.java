/*
 * Base for solution markers that fixes priority 30 and the SOLUTION category. It gives subclasses
 * a solutions set of roled PSI elements, which this class neither fills nor reads.
 */
package com.obriro.elements.ext.marker;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.marker.AbstractMarkerElement;
import com.obriro.elements.service.marker.MarkerCategory;
import com.intellij.psi.PsiElement;

import java.util.Set;

public abstract class AbstractSolution<G extends PsiElement> extends AbstractMarkerElement<G> {

    protected Set<RoledPsiElement> solutions;

    @Override
    public int priority() {
        return 30;
    }

    @Override
    public MarkerCategory category() {
        return MarkerCategory.SOLUTION;
    }
}
