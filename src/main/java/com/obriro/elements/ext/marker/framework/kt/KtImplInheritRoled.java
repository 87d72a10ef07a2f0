/*
 * Points the inheritance marker base class AbstractImplInheritRoled at Kotlin code: filterClass
 * returns a one-element set that holds only KtClass.
 */
package com.obriro.elements.ext.marker.framework.kt;

import com.obriro.elements.ext.marker.framework.AbstractImplInheritRoled;
import com.intellij.psi.PsiElement;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtClass;

public class KtImplInheritRoled extends AbstractImplInheritRoled {
    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(KtClass.class);
    }
}
