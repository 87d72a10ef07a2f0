// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyFunction.
package com.jetbrains.python.psi;

/** A Python function or method. */
public interface PyFunction extends PyElement, com.intellij.psi.PsiNamedElement, com.intellij.psi.NavigatablePsiElement, PyStatement {
    PyFunction[] EMPTY_ARRAY = new PyFunction[0];

    @Override
    String getName();

    /** module.function or module.Class.method; null for a function inside a function. */
    String getQualifiedName();

    PyClass getContainingClass();

    PyDecoratorList getDecoratorList();

    PyParameterList getParameterList();

    PyStatementList getStatementList();
}
