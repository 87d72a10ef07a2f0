/*
 * Marks Java variables whose declared type resolves to a class that the report gives a bean role.
 * presentInstance takes the variable's type, resolves a class type to its declaration, and hands
 * that to checkType, which does the role lookup.
 */
package com.obriro.elements.ext.marker.solution.java;

import com.obriro.elements.ext.marker.solution.AbstractUATVariableBeanUsage;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiType;
import com.intellij.psi.PsiVariable;

import java.util.Set;

public class JavaVariableBeanUsage extends AbstractUATVariableBeanUsage {

    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PsiVariable.class);
    }

    @Override
    public boolean presentInstance(PsiElement pe) {
        // This check must come before checkType, because checkType reads report without testing
        // it.
        if (report == null) {
            return false;
        }
        if (pe instanceof PsiVariable pv) {
            PsiType pt = pv.getType();
            // Primitive and array types are not PsiClassType, so those variables fall through to
            // false. A type that cannot be resolved yields null, which checkType turns into false.
            if (pt instanceof PsiClassType pct) {
                PsiElement pc = pct.resolve();
                return checkType(pc);
            }
        }
        return false;
    }
}
