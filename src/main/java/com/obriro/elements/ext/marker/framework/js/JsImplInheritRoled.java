/*
 * Narrows the implementation and inheritance handling from AbstractImplInheritRoled to JavaScript
 * class elements, through the one-element set that filterClass returns.
 */
package com.obriro.elements.ext.marker.framework.js;

import com.obriro.elements.ext.marker.framework.AbstractImplInheritRoled;
import com.obriro.javascript.psi.js.JsClass;
import com.intellij.psi.PsiElement;

import java.util.Set;

public class JsImplInheritRoled extends AbstractImplInheritRoled {

    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(JsClass.class);
    }
}
