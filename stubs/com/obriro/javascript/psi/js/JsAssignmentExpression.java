// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsAssignmentExpression.
package com.obriro.javascript.psi.js;

/** definition = value */
public interface JsAssignmentExpression extends JsExpression {
    JsExpression getROperand();

    JsDefinitionExpression getDefinitionExpression();
}
