// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsArrayLiteralExpression.
package com.obriro.javascript.psi.js;

/** [ items ] */
public interface JsArrayLiteralExpression extends JsExpression {
    JsExpression[] getExpressions();
}
