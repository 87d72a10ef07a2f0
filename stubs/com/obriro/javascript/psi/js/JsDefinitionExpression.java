// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsDefinitionExpression.
package com.obriro.javascript.psi.js;

/** The name assigned to in an assignment. */
public interface JsDefinitionExpression extends JsExpression {
    @Override
    String getName();
}
