// Part of the Python support stand-in: import a.b [as c] (com.jetbrains.python.psi.PyImportStatement).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyImportElement;
import com.jetbrains.python.psi.PyImportStatement;

/** import statement */
public class PyImportStatementImpl extends PyElementImpl implements PyImportStatement {
    @Override
    public PyImportElement[] getImportElements() {
        return childrenOfType(PyImportElement.class).toArray(new PyImportElement[0]);
    }
}
