// Part of the IntelliJ IDEA stand-in: what Java fields, parameters and local variables share (com.intellij.psi.PsiVariable).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiExpression;
import com.intellij.psi.PsiType;
import com.intellij.psi.PsiTypeElement;
import com.intellij.psi.PsiVariable;

/** Modifiers, a type, a name and maybe an initializer. */
public abstract class JavaVariableImpl extends JavaMemberImpl implements PsiVariable {

    @Override
    public PsiTypeElement getTypeElement() {
        return childOfType(PsiTypeElement.class);
    }

    @Override
    public PsiType getType() {
        PsiTypeElement t = getTypeElement();
        if (t != null && "var".equals(t.getText()) && getInitializer() != null) {
            return getInitializer().getType();
        }
        return t == null ? null : t.getType();
    }

    @Override
    public PsiExpression getInitializer() {
        return childOfType(PsiExpression.class);
    }

    @Override
    public boolean hasInitializer() {
        return getInitializer() != null;
    }
}
