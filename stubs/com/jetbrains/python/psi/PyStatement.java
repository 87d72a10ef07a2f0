// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyStatement.
package com.jetbrains.python.psi;

/** A Python statement. */
public interface PyStatement extends PyElement {
}
