/*
 * Python form of a role element: anchor returns ref() when the wrapped PSI is a PyDecorator, and
 * the wrapped PSI otherwise.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyDecorator;

public class RoledPythonElement extends RoledUATElement {
    public RoledPythonElement(PsiElement el, StackElement se) {
        super(el, se);
    }


    @Override
    public PsiElement anchor() {
        return psi() instanceof PyDecorator ? ref() : psi();
    }
}
