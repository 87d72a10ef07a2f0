// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyExpressionStatement.
package com.jetbrains.python.psi;

/** An expression used as a statement. */
public interface PyExpressionStatement extends PyStatement {
    PyExpression getExpression();
}
