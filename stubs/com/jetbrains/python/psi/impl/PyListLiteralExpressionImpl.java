// Part of the Python support stand-in: a list literal (com.jetbrains.python.psi.PyListLiteralExpression).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyListLiteralExpression;

/** [items] */
public class PyListLiteralExpressionImpl extends PyElementImpl implements PyListLiteralExpression {
    @Override
    public PyExpression[] getElements() {
        return childrenOfType(PyExpression.class).toArray(PyExpression.EMPTY_ARRAY);
    }

    @Override
    protected String childSeparator() {
        return ", ";
    }
}
