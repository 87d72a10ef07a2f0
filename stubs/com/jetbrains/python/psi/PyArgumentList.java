// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyArgumentList.
package com.jetbrains.python.psi;

/** The arguments of a call (or superclasses of a class). */
public interface PyArgumentList extends PyElement {
    PyExpression[] getArguments();

    PyKeywordArgument getKeywordArgument(String name);
}
