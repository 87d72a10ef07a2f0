// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyElement.
package com.jetbrains.python.psi;

/** A node of a Python file's PSI. */
public interface PyElement extends com.intellij.psi.NavigatablePsiElement {
}
