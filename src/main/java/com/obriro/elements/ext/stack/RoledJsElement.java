/*
 * A JavaScript roled element that adds nothing of its own and keeps the anchoring inherited from
 * RoledUATElement.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiElement;

public class RoledJsElement extends RoledUATElement{

    public RoledJsElement(PsiElement psi, StackElement element) {
        super(psi, element);
    }
}
