// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): a property of an object literal.
package com.obriro.javascript.psi.js.impl;

import com.obriro.javascript.psi.js.JsExpression;
import com.obriro.javascript.psi.js.JsProperty;

/** name: value */
public class JsPropertyImpl extends JsElementImpl implements JsProperty {
    @Override
    public JsExpression getValue() {
        return childOfType(JsExpression.class);
    }
}
