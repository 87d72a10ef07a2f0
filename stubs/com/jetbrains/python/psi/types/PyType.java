// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.types.PyType.
package com.jetbrains.python.psi.types;

/** The type of a Python value. */
public interface PyType {
    String getName();
}
