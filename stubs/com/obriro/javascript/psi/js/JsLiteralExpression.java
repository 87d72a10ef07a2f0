// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsLiteralExpression.
package com.obriro.javascript.psi.js;

/** A literal: a string, number, boolean or null. */
public interface JsLiteralExpression extends JsExpression {
    /** A string literal's value (without quotes); else the literal's text. */
    String asString();

    boolean isStringLiteral();
}
