/*
 * Restricts the inherited solution class marker to Java class elements by returning only PsiClass
 * from filterClass, leaving report lookup and icon choice to AbstractUATClassSolution.
 */
package com.obriro.elements.ext.marker.solution.java;

import com.obriro.elements.ext.marker.solution.AbstractUATClassSolution;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

import java.util.Set;

public class JavaClassSolution extends AbstractUATClassSolution {

    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PsiClass.class);
    }

}
