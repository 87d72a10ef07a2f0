// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyAssignmentStatement.
package com.jetbrains.python.psi;

/** targets = value */
public interface PyAssignmentStatement extends PyStatement {
    PyExpression[] getTargets();

    PyExpression getAssignedValue();

    PyExpression getLeftHandSideExpression();
}
