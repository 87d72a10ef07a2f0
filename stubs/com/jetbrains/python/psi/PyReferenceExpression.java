// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyReferenceExpression.
package com.jetbrains.python.psi;

/** A name, maybe qualified: a or a.b. */
public interface PyReferenceExpression extends PyExpression {
    String getReferencedName();

    PyExpression getQualifier();

    boolean isQualified();
}
