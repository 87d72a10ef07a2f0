// Part of the Python support stand-in: a Python call (com.jetbrains.python.psi.PyCallExpression).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyKeywordArgument;

/** callee(arguments): its first child is the callee, its second the argument list. */
public class PyCallExpressionImpl extends PyElementImpl implements PyCallExpression {

    @Override
    public PyExpression getCallee() {
        return childOfType(PyExpression.class);
    }

    @Override
    public PyArgumentList getArgumentList() {
        return childOfType(PyArgumentList.class);
    }

    @Override
    public PyExpression[] getArguments() {
        PyArgumentList l = getArgumentList();
        return l == null ? PyExpression.EMPTY_ARRAY : l.getArguments();
    }

    @Override
    public PyExpression getKeywordArgument(String keyword) {
        PyArgumentList l = getArgumentList();
        PyKeywordArgument k = l == null ? null : l.getKeywordArgument(keyword);
        return k == null ? null : k.getValueExpression();
    }
}
