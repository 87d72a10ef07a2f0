/*
 * Points the call marker base class AbstractCallRoled at Python code: filterClass returns a
 * one-element set that holds only PyCallExpression.
 */
package com.obriro.elements.ext.marker.framework.python;

import com.obriro.elements.ext.marker.framework.AbstractCallRoled;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyCallExpression;

import java.util.Set;

// f("a", "b")
public class PyCallRoled extends AbstractCallRoled {
    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PyCallExpression.class);
    }
}
