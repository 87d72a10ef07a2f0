// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): the name assigned to.
package com.obriro.javascript.psi.js.impl;

import com.obriro.javascript.psi.js.JsDefinitionExpression;

/** The left side of an assignment, e.g. App.Router. */
public class JsDefinitionExpressionImpl extends JsElementImpl implements JsDefinitionExpression {
    @Override
    public String getName() {
        String t = getText();
        return t.substring(t.lastIndexOf('.') + 1);
    }
}
