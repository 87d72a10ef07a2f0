// Part of the IntelliJ IDEA stand-in: a Java field (com.intellij.psi.PsiField).
package com.intellij.psi.impl.source;

import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiField;

import javax.swing.Icon;

/** A field of a class. */
public class PsiFieldImpl extends JavaVariableImpl implements PsiField {
    @Override
    public PsiClass getContainingClass() {
        return getParent() instanceof PsiClass c ? c : null;
    }

    @Override
    public Icon getIcon(int flags) {
        return AllIcons.Nodes.Field;
    }
}
