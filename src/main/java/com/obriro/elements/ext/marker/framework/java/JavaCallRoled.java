/*
 * Narrows the call handling inherited from AbstractCallRoled to Java method-call expressions,
 * through the one-element immutable set that filterClass returns.
 */
package com.obriro.elements.ext.marker.framework.java;

import com.obriro.elements.ext.marker.framework.AbstractCallRoled;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethodCallExpression;

import java.util.Set;

public class JavaCallRoled extends AbstractCallRoled {
    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PsiMethodCallExpression.class);
    }

}
