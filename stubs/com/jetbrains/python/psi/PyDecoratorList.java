// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyDecoratorList.
package com.jetbrains.python.psi;

/** The decorators of a function or class. */
public interface PyDecoratorList extends PyElement {
    PyDecorator[] getDecorators();

    PyDecorator findDecorator(String name);
}
