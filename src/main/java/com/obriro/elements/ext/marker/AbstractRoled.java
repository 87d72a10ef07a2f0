/*
 * Base for markers whose presence depends on the report entries recorded for an element. A
 * subclass supplies accept, and presentInstance returns true at the first entry whose stack
 * element passes it.
 */
package com.obriro.elements.ext.marker;

import com.obriro.elements.service.marker.AbstractMarkerElement;
import com.obriro.elements.service.marker.MarkerCategory;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiElement;

public abstract class AbstractRoled<G extends PsiElement> extends AbstractMarkerElement<G> {

    public abstract boolean accept(StackElement se);

    @Override
    public boolean presentInstance(G element) {
        // With no report set, or no entries for the element, the marker is absent.
        if (this.report == null) {
            return false;
        }
        var sr = this.report.getByElement(element);
        if (sr == null) {
            return false;
        }
        for (var rpe : sr) {
            if (accept(rpe.stack())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every roled marker shares priority 20, while AbstractSolution uses 30.
     */
    @Override
    public int priority() {
        return 20;
    }

    @Override
    public MarkerCategory category() {
        return MarkerCategory.FRAME;
    }
}
