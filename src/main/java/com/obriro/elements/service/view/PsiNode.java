/*
 * Element node that carries a PsiElement through a getter and setter.
 */
package com.obriro.elements.service.view;

import com.intellij.psi.PsiElement;

public interface PsiNode extends ElementNode {
    
    void setPsi(PsiElement psi);
    
    PsiElement getPsi();
}
