// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): an object literal.
package com.obriro.javascript.psi.js.impl;

import com.obriro.javascript.psi.js.JsObjectLiteralExpression;
import com.obriro.javascript.psi.js.JsProperty;

/** { properties } */
public class JsObjectLiteralExpressionImpl extends JsElementImpl implements JsObjectLiteralExpression {
    @Override
    public JsProperty[] getProperties() {
        return childrenOfType(JsProperty.class).toArray(new JsProperty[0]);
    }

    @Override
    public JsProperty findProperty(String name) {
        for (JsProperty p : getProperties()) {
            if (name.equals(p.getName())) {
                return p;
            }
        }
        return null;
    }

    @Override
    protected String childSeparator() {
        return ", ";
    }
}
