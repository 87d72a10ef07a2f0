/*
 * Anchors a roled element on its reference when one is set, and otherwise falls back to the PSI
 * element itself.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiElement;

public class RoledAnchoredElement extends RoledUATElement {

    public RoledAnchoredElement(PsiElement psi, StackElement element) {
        super(psi, element);
    }

    @Override
    public PsiElement anchor() {
        return ref() != null ? ref() : psi();
    }
}
