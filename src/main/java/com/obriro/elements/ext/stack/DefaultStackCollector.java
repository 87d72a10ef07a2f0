/*
 * Default collector with priority 0 that accepts any PsiElement. It returns the active stack
 * elements registered for the first class in the map that the element is an instance of.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.StackCollector;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiElement;

import java.util.Map;
import java.util.Set;

public class DefaultStackCollector implements StackCollector {
    @Override
    public int priority() {
        return 0;
    }

    @Override
    public Set<Class<PsiElement>> stack() {
        return Set.of(PsiElement.class);
    }

    @Override
    public Set<StackElement> collect(PsiElement pe, Map<Class<? extends PsiElement>, Set<StackElement>> active) {
        Set<Class<? extends PsiElement>> cs = active.keySet();
        // The order follows the map's key iteration, so overlapping classes depend on the map
        // passed in. The result is null when no class matches.
        for (Class<? extends PsiElement> c : cs)
            if (c.isInstance(pe)) return active.get(c);
        return null;
    }
}
