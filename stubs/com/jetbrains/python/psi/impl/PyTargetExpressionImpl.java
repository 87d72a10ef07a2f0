// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.impl.PyTargetExpressionImpl.
package com.jetbrains.python.psi.impl;

import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyStatementList;
import com.jetbrains.python.psi.PyTargetExpression;

import javax.swing.Icon;

/** The name an assignment binds. */
public class PyTargetExpressionImpl extends PyElementImpl implements PyTargetExpression {

    @Override
    public String getName() {
        PsiElement id = nameIdentifier();
        return id == null ? null : id.getText();
    }

    /**
     * Only a target whose direct parent is the assignment statement gets a value here, so a name
     * inside a tuple target gets null; IntelliJ's own implementation also maps unpacked targets to
     * their values.
     */
    @Override
    public PyExpression findAssignedValue() {
        return getParent() instanceof PyAssignmentStatement a ? a.getAssignedValue() : null;
    }

    @Override
    public PyClass getContainingClass() {
        PsiElement st = getParent() == null ? null : getParent().getParent();
        return st instanceof PyStatementList && st.getParent() instanceof PyClass c ? c : null;
    }

    @Override
    public String getQualifiedName() {
        PyClass c = getContainingClass();
        if (c != null) {
            return c.getQualifiedName() == null ? null : c.getQualifiedName() + "." + getName();
        }
        if (getParent() instanceof PyAssignmentStatement a && a.getParent() instanceof PyFile f) {
            String module = PyResolver.moduleNameOf(f);
            return module == null || module.isEmpty() ? getName() : module + "." + getName();
        }
        return null;
    }

    @Override
    public Icon getIcon(int flags) {
        return getContainingClass() != null ? AllIcons.Nodes.Field : AllIcons.Nodes.Variable;
    }
}
