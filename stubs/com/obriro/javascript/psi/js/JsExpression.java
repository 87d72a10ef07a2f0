// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsExpression.
package com.obriro.javascript.psi.js;

/** A JavaScript expression. */
public interface JsExpression extends JsElement {
    JsExpression[] EMPTY_ARRAY = new JsExpression[0];
}
