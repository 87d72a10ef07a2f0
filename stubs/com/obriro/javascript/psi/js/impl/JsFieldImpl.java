// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): a class field.
package com.obriro.javascript.psi.js.impl;

import com.obriro.javascript.psi.js.JsExpression;
import com.obriro.javascript.psi.js.JsField;

/** name = value; in a class body. */
public class JsFieldImpl extends JsElementImpl implements JsField {
    @Override
    public JsExpression getInitializer() {
        return childOfType(JsExpression.class);
    }
}
