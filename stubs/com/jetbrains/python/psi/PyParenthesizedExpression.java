// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyParenthesizedExpression.
package com.jetbrains.python.psi;

/** (expression) */
public interface PyParenthesizedExpression extends PyExpression {
    PyExpression getContainedExpression();
}
