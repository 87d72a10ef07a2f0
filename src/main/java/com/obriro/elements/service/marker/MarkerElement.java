/*
 * Contract for one marker. It names the PSI class it presents, optional narrower classes to index
 * by, a test for whether it applies, a mark flag, a priority, a group and a category. Both icons
 * default to the view icon.
 */
package com.obriro.elements.service.marker;

import com.obriro.elements.ui.ViewElement;
import com.intellij.psi.PsiElement;

import java.util.Set;

import javax.swing.Icon;

public interface MarkerElement<G extends PsiElement> extends ViewElement {
    Class<G> presentingClass();

    default Set<Class<? extends G>> filterClass() {
        return Set.of();
    }

    boolean presentInstance(G element);

    boolean isShouldMark();

    void setShouldMark(boolean shouldMark);

    int priority();

    String group();

    default Icon eIcon() {
        return icon();
    }

    default Icon eMulti() {
        return icon();
    }

    default MarkerCategory category() {
        return MarkerCategory.ALL;
    }
}
