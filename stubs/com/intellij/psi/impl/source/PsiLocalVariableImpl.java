// Part of the IntelliJ IDEA stand-in: a Java local variable (com.intellij.psi.PsiLocalVariable).
package com.intellij.psi.impl.source;

import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiLocalVariable;

import javax.swing.Icon;

/** Type name = initializer; inside a code block. */
public class PsiLocalVariableImpl extends JavaVariableImpl implements PsiLocalVariable {
    @Override
    public Icon getIcon(int flags) {
        return AllIcons.Nodes.Variable;
    }
}
