/*
 * Narrows the implementation and inheritance handling from AbstractImplInheritRoled to Java class
 * PSI elements, through the one-element set that filterClass returns.
 */
package com.obriro.elements.ext.marker.framework.java;

import com.obriro.elements.ext.marker.framework.AbstractImplInheritRoled;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

import java.util.Set;

public class JavaImplInheritRoled extends AbstractImplInheritRoled {

    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PsiClass.class);
    }
}
