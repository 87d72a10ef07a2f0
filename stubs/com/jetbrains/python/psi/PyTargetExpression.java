// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyTargetExpression.
package com.jetbrains.python.psi;

/** The name assigned to: x in x = 1. */
public interface PyTargetExpression extends PyExpression, com.intellij.psi.PsiNamedElement {
    @Override
    String getName();

    /** module.name or module.Class.name for module- or class-level names, else null. */
    String getQualifiedName();

    /** The value assigned to the name, or null. */
    PyExpression findAssignedValue();

    PyClass getContainingClass();
}
