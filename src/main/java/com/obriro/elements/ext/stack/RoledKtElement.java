/*
 * Kotlin form of a role element: when the wrapped PSI is a KtAnnotationEntry, anchor returns ref()
 * in its place, and render moves a KtClassBody parent up to that body's own parent.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiElement;

import java.util.Map;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClassBody;

public class RoledKtElement extends RoledUATElement {
    public RoledKtElement(PsiElement el, StackElement se) {
        super(el, se);
    }

    @Override
    public PsiElement anchor() {
        return psi() instanceof KtAnnotationEntry ? ref() : psi();
    }

    @Override
    public RoledPsiElement render(String name, String role, Map<String, String> annotations, PsiElement pointer) {
        // Runs first because the class-body check below reads parent() as it stands after the
        // superclass render.
        super.render(name, role, annotations, pointer);
        // a Kotlin class body is not a meaningful parent; attach to the class itself
        if (parent() instanceof KtClassBody) {
            reparent(parent().getParent());
        }
        return this;
    }
}
