// Part of the Python support stand-in: (expression) (com.jetbrains.python.psi.PyParenthesizedExpression).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyParenthesizedExpression;

/** (expression) */
public class PyParenthesizedExpressionImpl extends PyElementImpl implements PyParenthesizedExpression {
    @Override
    public PyExpression getContainedExpression() {
        return childOfType(PyExpression.class);
    }
}
