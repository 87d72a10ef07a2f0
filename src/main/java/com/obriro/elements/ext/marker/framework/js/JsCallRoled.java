/*
 * Narrows the call handling inherited from AbstractCallRoled to JavaScript call expressions,
 * through the one-element immutable set that filterClass returns.
 */
package com.obriro.elements.ext.marker.framework.js;

import com.obriro.elements.ext.marker.framework.AbstractCallRoled;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.intellij.psi.PsiElement;

import java.util.Set;

public class JsCallRoled extends AbstractCallRoled {

    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(JsCallExpression.class);
    }
}
