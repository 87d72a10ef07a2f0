// Part of the Python support stand-in: an assignment (com.jetbrains.python.psi.PyAssignmentStatement).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyTargetExpression;

import java.util.List;

/** target = value: the targets come first, the value last. */
public class PyAssignmentStatementImpl extends PyElementImpl implements PyAssignmentStatement {
    /**
     * Only direct PyTargetExpression children count here, whereas IntelliJ's getTargets also
     * returns the names unpacked from tuple targets.
     */
    @Override
    public PyExpression[] getTargets() {
        return childrenOfType(PyTargetExpression.class).toArray(PyExpression.EMPTY_ARRAY);
    }

    @Override
    public PyExpression getAssignedValue() {
        List<PyExpression> all = childrenOfType(PyExpression.class);
        PyExpression last = all.isEmpty() ? null : all.get(all.size() - 1);
        return last instanceof PyTargetExpression ? null : last;
    }

    @Override
    public PyExpression getLeftHandSideExpression() {
        List<PyExpression> all = childrenOfType(PyExpression.class);
        return all.isEmpty() ? null : all.get(0);
    }
}
