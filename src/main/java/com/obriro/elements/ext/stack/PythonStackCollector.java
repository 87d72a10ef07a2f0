/*
 * Picks, for a PSI element, the stack elements registered under the most specific active class
 * that the element is an instance of.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.StackCollector;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PythonStackCollector implements StackCollector {
    @Override
    public int priority() {
        return 10;
    }

    @Override
    public Set<Class<PsiElement>> stack() {
        return Set.of(PsiElement.class);
    }

    @Override
    public Set<StackElement> collect(PsiElement pe, Map<Class<? extends PsiElement>, Set<StackElement>> active) {
        return stackElementsFor(pe, active);
    }

    /**
     * Keeps only the active keys the element is an instance of. It returns an immutable empty set
     * when none match, and otherwise the set stored under the first key after sorting.
     */
    public Set<StackElement> stackElementsFor(PsiElement psiElement, Map<Class<? extends PsiElement>, Set<StackElement>> active) {
        Set<Class<? extends PsiElement>> cs = active.keySet();
        List<Class<? extends PsiElement>> candidateClasses = new ArrayList<>();
        for (Class<? extends PsiElement> c : cs) {
            if (c.isInstance(psiElement)) {
                candidateClasses.add(c);
            }
        }
        if (candidateClasses.isEmpty()) return Collections.EMPTY_SET;

        candidateClasses = sortElements(candidateClasses);
        return active.get(candidateClasses.get(0));
    }

    /**
     * Ranks each class by how many list entries are its supertypes or itself. With PsiElement and
     * PyClass for a PyClass element, PyClass scores 2 and PsiElement scores 1, so PyClass comes
     * first; equal scores keep the list order, since the sort is stable.
     */
    private List<Class<? extends PsiElement>> sortElements(List<Class<? extends PsiElement>> list) {
        List<Class<? extends PsiElement>> all = list;
        list = list.stream().sorted((a, b) -> {
            // A subclass has more supertypes in the list than its superclass, so it sorts first.
            long supersOfA = all.stream().filter(c -> c.isAssignableFrom(a)).count();
            long supersOfB = all.stream().filter(c -> c.isAssignableFrom(b)).count();
            return Long.compare(supersOfB, supersOfA);
        }).toList();
        return list;
    }
}
