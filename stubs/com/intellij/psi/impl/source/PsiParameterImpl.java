// Part of the IntelliJ IDEA stand-in: a Java method parameter (com.intellij.psi.PsiParameter).
package com.intellij.psi.impl.source;

import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiParameter;
import com.intellij.psi.util.PsiTreeUtil;

import javax.swing.Icon;

/** A parameter of a method. */
public class PsiParameterImpl extends JavaVariableImpl implements PsiParameter {
    @Override
    public PsiElement getDeclarationScope() {
        // Always the enclosing method, unlike IntelliJ's catch, lambda or loop scopes.
        return PsiTreeUtil.getParentOfType(this, PsiMethod.class);
    }

    @Override
    public Icon getIcon(int flags) {
        return AllIcons.Nodes.Parameter;
    }
}
