/*
 * Points the inheritance marker base class AbstractImplInheritRoled at Python code: filterClass
 * returns a one-element set that holds only PyClass.
 */
package com.obriro.elements.ext.marker.framework.python;

import com.obriro.elements.ext.marker.framework.AbstractImplInheritRoled;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyClass;

import java.util.Set;

public class PyImplInheritRoled extends AbstractImplInheritRoled {
    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PyClass.class);
    }
}
