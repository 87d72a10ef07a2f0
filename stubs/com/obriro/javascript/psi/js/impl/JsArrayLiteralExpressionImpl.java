// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): an array literal.
package com.obriro.javascript.psi.js.impl;

import com.obriro.javascript.psi.js.JsArrayLiteralExpression;
import com.obriro.javascript.psi.js.JsExpression;

/** [ items ] */
public class JsArrayLiteralExpressionImpl extends JsElementImpl implements JsArrayLiteralExpression {
    @Override
    public JsExpression[] getExpressions() {
        return childrenOfType(JsExpression.class).toArray(JsExpression.EMPTY_ARRAY);
    }

    @Override
    protected String childSeparator() {
        return ", ";
    }
}
