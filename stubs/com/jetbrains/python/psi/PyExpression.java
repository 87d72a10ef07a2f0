// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyExpression.
package com.jetbrains.python.psi;

/** A Python expression. */
public interface PyExpression extends PyElement {
    PyExpression[] EMPTY_ARRAY = new PyExpression[0];
}
