// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyStringLiteralExpression.
package com.jetbrains.python.psi;

import java.util.List;

/** A string literal (of one or more string parts). */
public interface PyStringLiteralExpression extends PyExpression {
    String getStringValue();

    List<PyStringElement> getStringElements();
}
