// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsObjectLiteralExpression.
package com.obriro.javascript.psi.js;

/** { properties } */
public interface JsObjectLiteralExpression extends JsExpression {
    JsProperty[] getProperties();

    JsProperty findProperty(String name);
}
