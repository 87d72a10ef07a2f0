// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.impl.PyDecoratorImpl.
package com.jetbrains.python.psi.impl;

import com.intellij.psi.util.QualifiedName;
import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyDecoratorList;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyKeywordArgument;
import com.jetbrains.python.psi.PyReferenceExpression;

/**
 * @expression: an AT token, then the expression after it (a call such as app.route("/"), or a name).
 * As a call, its callee and arguments are the expression's.
 */
public class PyDecoratorImpl extends PyElementImpl implements PyDecorator {

    @Override
    public PyExpression getExpression() {
        return childOfType(PyExpression.class);
    }

    @Override
    public PyExpression getCallee() {
        PyExpression e = getExpression();
        return e instanceof PyCallExpression c ? c.getCallee() : e;
    }

    @Override
    public PyArgumentList getArgumentList() {
        return getExpression() instanceof PyCallExpression c ? c.getArgumentList() : null;
    }

    @Override
    public boolean hasArgumentList() {
        return getArgumentList() != null;
    }

    @Override
    public PyExpression[] getArguments() {
        PyArgumentList l = getArgumentList();
        return l == null ? PyExpression.EMPTY_ARRAY : l.getArguments();
    }

    @Override
    public PyExpression getKeywordArgument(String keyword) {
        PyArgumentList l = getArgumentList();
        PyKeywordArgument k = l == null ? null : l.getKeywordArgument(keyword);
        return k == null ? null : k.getValueExpression();
    }

    @Override
    public String getName() {
        return getCallee() instanceof PyReferenceExpression r ? r.getReferencedName() : null;
    }

    @Override
    public QualifiedName getQualifiedName() {
        return getCallee() instanceof PyReferenceExpression r ? QualifiedName.fromDottedString(r.getText()) : null;
    }

    @Override
    public PyFunction getTarget() {
        return getParent() instanceof PyDecoratorList l && l.getParent() instanceof PyFunction f ? f : null;
    }
}
