// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsCallExpression.
package com.obriro.javascript.psi.js;

/** callee(arguments) */
public interface JsCallExpression extends JsExpression {
    /** The callee. */
    JsExpression getExpression();

    JsExpression[] getArguments();
}
