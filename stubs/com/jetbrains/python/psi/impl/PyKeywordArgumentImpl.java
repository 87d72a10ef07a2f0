// Part of the Python support stand-in: a keyword argument (com.jetbrains.python.psi.PyKeywordArgument).
package com.jetbrains.python.psi.impl;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyKeywordArgument;

/** keyword=value; its name is the keyword. */
public class PyKeywordArgumentImpl extends PyElementImpl implements PyKeywordArgument {
    @Override
    public String getKeyword() {
        PsiElement id = nameIdentifier();
        return id == null ? null : id.getText();
    }

    @Override
    public String getName() {
        return getKeyword();
    }

    @Override
    public PyExpression getValueExpression() {
        return childOfType(PyExpression.class);
    }
}
