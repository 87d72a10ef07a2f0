/*
 * Contract for a navigator element: init receives the project. By default an element accepts no
 * PSI element and supplies no navigator, returning false and null until an implementation
 * overrides them.
 */
package com.obriro.elements.service.navigator;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public interface NavigatorElement extends ViewElement {

    void init(Project project);

    default boolean accept(RoledPsiElement roled) {
        return false;
    }

    default boolean accept(PsiElement pe) {
        return false;
    }

    default Navigator.NavigatorSupplier navigator(RoledPsiElement roled) {
        return null;
    }

    default Navigator.NavigatorSupplier navigator(PsiElement pe) {
        return null;
    }

}
