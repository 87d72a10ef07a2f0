// Part of the Python support stand-in: from module import names (com.jetbrains.python.psi.PyFromImportStatement).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyFromImportStatement;
import com.jetbrains.python.psi.PyImportElement;

/** from statement */
public class PyFromImportStatementImpl extends PyElementImpl implements PyFromImportStatement {
    /**
     * The source module is only a string given at construction, whereas IntelliJ holds it as a
     * PyReferenceExpression child.
     */
    private final String source;

    public PyFromImportStatementImpl(String source) {
        this.source = source;
    }

    @Override
    public String getImportSourceText() {
        return source;
    }

    @Override
    public PyImportElement[] getImportElements() {
        return childrenOfType(PyImportElement.class).toArray(new PyImportElement[0]);
    }
}
