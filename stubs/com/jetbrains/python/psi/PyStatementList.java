// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyStatementList.
package com.jetbrains.python.psi;

/** The indented statements of a class or function body. */
public interface PyStatementList extends PyElement {
    PyStatement[] getStatements();
}
