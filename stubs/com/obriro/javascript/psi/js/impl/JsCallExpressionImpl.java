// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): a call (com.obriro.javascript.psi.js.JsCallExpression).
package com.obriro.javascript.psi.js.impl;

import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsExpression;

/** callee(arguments) */
public class JsCallExpressionImpl extends JsElementImpl implements JsCallExpression {
    @Override
    public JsExpression getExpression() {
        return childOfType(JsExpression.class);
    }

    @Override
    public JsExpression[] getArguments() {
        JsArgumentListImpl l = childOfType(JsArgumentListImpl.class);
        return l == null ? JsExpression.EMPTY_ARRAY : l.childrenOfType(JsExpression.class).toArray(JsExpression.EMPTY_ARRAY);
    }
}
