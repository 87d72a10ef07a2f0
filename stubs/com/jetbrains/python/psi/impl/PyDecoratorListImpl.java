// Part of the Python support stand-in: the decorators of a definition (com.jetbrains.python.psi.PyDecoratorList).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyDecoratorList;

/** The decorators before a function or class. */
public class PyDecoratorListImpl extends PyElementImpl implements PyDecoratorList {
    @Override
    public PyDecorator[] getDecorators() {
        return childrenOfType(PyDecorator.class).toArray(new PyDecorator[0]);
    }

    @Override
    public PyDecorator findDecorator(String name) {
        for (PyDecorator d : getDecorators()) {
            if (name.equals(d.getName())) {
                return d;
            }
        }
        return null;
    }
}
