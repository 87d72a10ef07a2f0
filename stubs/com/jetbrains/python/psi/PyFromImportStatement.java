// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyFromImportStatement.
package com.jetbrains.python.psi;

/** from module import names */
public interface PyFromImportStatement extends PyStatement {
    /** The module imported from, dots included for a relative import (e.g. ".models"). */
    String getImportSourceText();

    PyImportElement[] getImportElements();
}
