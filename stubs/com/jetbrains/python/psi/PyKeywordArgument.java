// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyKeywordArgument.
package com.jetbrains.python.psi;

/** name=value in a call. */
public interface PyKeywordArgument extends PyExpression {
    String getKeyword();

    PyExpression getValueExpression();
}
