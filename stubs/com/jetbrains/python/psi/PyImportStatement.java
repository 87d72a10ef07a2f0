// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyImportStatement.
package com.jetbrains.python.psi;

/** import a.b [as c], ... */
public interface PyImportStatement extends PyStatement {
    PyImportElement[] getImportElements();
}
