// Part of the Python support stand-in: a Python function (com.jetbrains.python.psi.PyFunction).
package com.jetbrains.python.psi.impl;

import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyDecoratorList;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyParameterList;
import com.jetbrains.python.psi.PyStatementList;

import javax.swing.Icon;

/** def name(parameters): body */
public class PyFunctionImpl extends PyElementImpl implements PyFunction {

    @Override
    public String getName() {
        PsiElement id = nameIdentifier();
        return id == null ? null : id.getText();
    }

    @Override
    public String getQualifiedName() {
        PyClass c = getContainingClass();
        if (c != null) {
            return c.getQualifiedName() == null ? null : c.getQualifiedName() + "." + getName();
        }
        if (!(getParent() instanceof PyFile)) {
            return null;
        }
        String module = PyResolver.moduleNameOf(getContainingFile());
        return module == null || module.isEmpty() ? getName() : module + "." + getName();
    }

    @Override
    public PyClass getContainingClass() {
        PsiElement p = getParent();
        return p instanceof PyStatementList && p.getParent() instanceof PyClass c ? c : null;
    }

    @Override
    public PyDecoratorList getDecoratorList() {
        return childOfType(PyDecoratorList.class);
    }

    @Override
    public PyParameterList getParameterList() {
        return childOfType(PyParameterList.class);
    }

    @Override
    public PyStatementList getStatementList() {
        return childOfType(PyStatementList.class);
    }

    /**
     * The flags argument is ignored and only a method is told from a function, whereas IntelliJ
     * also gives property accessors their own icons.
     */
    @Override
    public Icon getIcon(int flags) {
        return getContainingClass() != null ? AllIcons.Nodes.Method : AllIcons.Nodes.Function;
    }
}
