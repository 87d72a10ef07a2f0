/*
 * View panel that adds focusOn for a roled element.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.psi.RoledPsiElement;

public interface IFrameworkPanel extends IViewPanel {
    
    void focusOn(RoledPsiElement element);
}
