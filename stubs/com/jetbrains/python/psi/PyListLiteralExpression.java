// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyListLiteralExpression.
package com.jetbrains.python.psi;

/** [items] */
public interface PyListLiteralExpression extends PyExpression {
    PyExpression[] getElements();
}
