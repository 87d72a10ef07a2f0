// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyDecorator.
package com.jetbrains.python.psi;

/** A decorator: @name or @name(arguments) before a function or class. */
public interface PyDecorator extends PyCallExpression {
    /** The decorator's last name, e.g. route for @app.route("/"). */
    @Override
    String getName();

    /** The dotted name as written, e.g. app.route. */
    com.intellij.psi.util.QualifiedName getQualifiedName();

    /** The decorated function (null for a decorated class). */
    PyFunction getTarget();

    /** The expression after @. */
    PyExpression getExpression();

    boolean hasArgumentList();
}
