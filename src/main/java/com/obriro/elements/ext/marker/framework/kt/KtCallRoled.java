/*
 * Points the call marker base class AbstractCallRoled at Kotlin code: filterClass returns a
 * one-element set that holds only KtCallExpression.
 */
package com.obriro.elements.ext.marker.framework.kt;

import com.obriro.elements.ext.marker.framework.AbstractCallRoled;
import com.intellij.psi.PsiElement;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtCallExpression;

// f("a", "b")
public class KtCallRoled extends AbstractCallRoled {
    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(KtCallExpression.class);
    }
}
