/*
 * Element node that carries a RoledPsiElement through a getter and setter.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.psi.RoledPsiElement;

public interface RoledPsiNode extends ElementNode {
    
    RoledPsiElement getRoled();
    
    void setRoled(RoledPsiElement roled);
}
