// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): an assignment.
package com.obriro.javascript.psi.js.impl;

import com.obriro.javascript.psi.js.JsAssignmentExpression;
import com.obriro.javascript.psi.js.JsDefinitionExpression;
import com.obriro.javascript.psi.js.JsExpression;

import java.util.List;

/** definition = value */
public class JsAssignmentExpressionImpl extends JsElementImpl implements JsAssignmentExpression {
    @Override
    public JsDefinitionExpression getDefinitionExpression() {
        return childOfType(JsDefinitionExpression.class);
    }

    @Override
    public JsExpression getROperand() {
        List<JsExpression> l = childrenOfType(JsExpression.class);
        return l.size() < 2 ? null : l.get(l.size() - 1);
    }
}
