// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyCallExpression.
package com.jetbrains.python.psi;

import com.intellij.psi.PsiElement;

/** A call: callee(arguments). */
public interface PyCallExpression extends PyExpression {
    PyExpression getCallee();

    PyArgumentList getArgumentList();

    /** The arguments (keyword arguments included). */
    PyExpression[] getArguments();

    /** The argument at that position if it is of that class. */
    default <T extends PsiElement> T getArgument(int index, Class<T> type) {
        PyExpression[] args = getArguments();
        return index < args.length && type.isInstance(args[index]) ? type.cast(args[index]) : null;
    }

    /** The keyword argument's value, or null. */
    PyExpression getKeywordArgument(String keyword);
}
