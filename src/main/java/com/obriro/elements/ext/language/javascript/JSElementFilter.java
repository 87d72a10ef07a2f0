/*
 * Decides which JavaScript PSI elements the element service works with. mark keeps only identifier
 * and string-literal tokens that sit directly under a call, function, property or class, or inside
 * a call's direct child. normal and anchor climb from any element to the nearest enclosing
 * structure. anchor skips properties, so a property resolves to its surrounding call, function or
 * class.
 */
package com.obriro.elements.ext.language.javascript;

import com.obriro.elements.service.language.ElementFilter;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsClass;
import com.obriro.javascript.psi.js.JsFunction;
import com.obriro.javascript.psi.js.JsProperty;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.impl.source.tree.LeafPsiElement;

public class JSElementFilter implements ElementFilter {
    /**
     * These values are matched against the token's element-type debug name, not against the
     * element type object.
     */
    public static final String IDENTIFIER = "IDENTIFIER";
    public static final String STRING_LITERAL = "STRING_LITERAL";

    @Override
    public PsiElement mark(PsiElement e) {
        if (e instanceof LeafPsiElement) {
            LeafPsiElement leaf = (LeafPsiElement) e;
            if (IDENTIFIER.equals(leaf.getElementType().getDebugName())
                    || STRING_LITERAL.equals(leaf.getElementType().getDebugName())) {
                // A token that passes the type check but has the wrong kind of parent still gives
                // null, so callers get either the token itself or nothing.
                return parent(e) ? e : null;
            }
        }
        return null;
    }

    private boolean parent(PsiElement e) {
        e = e.getParent();
        // The second test looks one level higher, so a token inside an argument list or other
        // direct child of a call also counts.
        return (e instanceof JsCallExpression)
                || (e.getParent() instanceof JsCallExpression)
                || (e instanceof JsFunction)
                || (e instanceof JsProperty)
                || (e instanceof JsClass)
                || (e == null)
                ;
    }

    @Override
    public PsiElement normal(PsiElement e) {
        // The loop stops at the nearest call, function, class or property. If the climb reaches a
        // file or directory, null is returned.
        while (!(e instanceof JsCallExpression) && !(e instanceof JsFunction)
                && !(e instanceof JsClass) && !(e instanceof JsProperty) && (e != null)) {
            e = e.getParent();
            if (e instanceof PsiFileSystemItem)
                return null;
        }
        return e;
    }

    @Override
    public PsiElement anchor(PsiElement e) {
        // Same climb as normal but without JsProperty. For example, an object property inside a
        // call argument resolves to the call.
        while (!(e instanceof JsCallExpression) && !(e instanceof JsFunction) && !(e instanceof JsClass) && (e != null)) {
            e = e.getParent();
            if (e instanceof PsiFileSystemItem)
                return null;
        }
        return e;
    }
}
