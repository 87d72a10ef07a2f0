/*
 * Narrows the annotation handling inherited from AbstractUATAnnotationRoled to Java annotation PSI
 * elements, through the one-element immutable set that filterClass returns.
 */
package com.obriro.elements.ext.marker.framework.java;

import com.obriro.elements.ext.marker.framework.AbstractUATAnnotationRoled;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiElement;

import java.util.Set;

public class JavaAnnotationRoled extends AbstractUATAnnotationRoled {

    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PsiAnnotation.class);
    }
}
