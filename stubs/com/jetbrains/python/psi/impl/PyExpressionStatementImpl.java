// Part of the Python support stand-in: an expression statement (com.jetbrains.python.psi.PyExpressionStatement).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyExpressionStatement;

/** An expression on its own line, e.g. a call. */
public class PyExpressionStatementImpl extends PyElementImpl implements PyExpressionStatement {
    @Override
    public PyExpression getExpression() {
        return childOfType(PyExpression.class);
    }
}
