/*
 * Points the annotation marker base class at Kotlin code: filterClass returns a one-element set
 * that holds only KtAnnotationEntry.
 */
package com.obriro.elements.ext.marker.framework.kt;

import com.obriro.elements.ext.marker.framework.AbstractUATAnnotationRoled;
import com.intellij.psi.PsiElement;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;

public class KtAnnotationRoled extends AbstractUATAnnotationRoled {
    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(KtAnnotationEntry.class);
    }
}
