// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsReferenceExpression.
package com.obriro.javascript.psi.js;

/** [qualifier.]name */
public interface JsReferenceExpression extends JsExpression {
    String getReferenceName();

    /** The qualifier expression, or null. */
    JsExpression getQualifier();
}
