/*
 * Common base of the Kotlin and Python role elements; it adds nothing to RoledPsiElement and only
 * forwards its constructor arguments.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiElement;

public class RoledUATElement extends RoledPsiElement {
    public RoledUATElement(PsiElement el, StackElement se) {
        super(el, se);
    }
}
