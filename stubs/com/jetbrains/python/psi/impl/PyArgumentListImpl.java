// Part of the Python support stand-in: call arguments or superclasses (com.jetbrains.python.psi.PyArgumentList).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyKeywordArgument;

/** (arguments) */
public class PyArgumentListImpl extends PyElementImpl implements PyArgumentList {
    @Override
    public PyExpression[] getArguments() {
        return childrenOfType(PyExpression.class).toArray(PyExpression.EMPTY_ARRAY);
    }

    @Override
    public PyKeywordArgument getKeywordArgument(String name) {
        for (PyKeywordArgument k : childrenOfType(PyKeywordArgument.class)) {
            if (name.equals(k.getKeyword())) {
                return k;
            }
        }
        return null;
    }

    @Override
    protected String childSeparator() {
        return ", ";
    }

    @Override
    protected int emptyInsertionOffset() {
        return endOffset() - 1;
    }
}
