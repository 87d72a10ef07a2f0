/*
 * Applies the inherited class-solution marker logic to Kotlin class declarations by limiting the
 * accepted PSI type to KtClass.
 */
package com.obriro.elements.ext.marker.solution.kt;

import com.obriro.elements.ext.marker.solution.AbstractUATClassSolution;
import com.intellij.psi.PsiElement;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtClass;

public class KtClassSolution extends AbstractUATClassSolution {
    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(KtClass.class);
    }
}
