// Part of the Python support stand-in: an indented body (com.jetbrains.python.psi.PyStatementList).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyStatement;
import com.jetbrains.python.psi.PyStatementList;

/** The statements of a class or function body. */
public class PyStatementListImpl extends PyElementImpl implements PyStatementList {
    @Override
    public PyStatement[] getStatements() {
        return childrenOfType(PyStatement.class).toArray(new PyStatement[0]);
    }

    @Override
    protected String childSeparator() {
        return "\n    ";
    }
}
