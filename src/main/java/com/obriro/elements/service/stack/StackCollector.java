/*
 * Contract for a prioritized collector that maps a PSI element, plus stack elements already
 * grouped by class, to stack elements.
 */
package com.obriro.elements.service.stack;

import com.intellij.psi.PsiElement;

import java.util.Map;
import java.util.Set;

public interface StackCollector {

    int priority();

    Set<Class<PsiElement>> stack();

    Set<StackElement> collect(PsiElement element, Map<Class<? extends PsiElement>, Set<StackElement>> collected);
}
