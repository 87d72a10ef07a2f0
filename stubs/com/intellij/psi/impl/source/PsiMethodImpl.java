// Part of the IntelliJ IDEA stand-in: a Java method (com.intellij.psi.PsiMethod), built by JavaPsiBuilder.
package com.intellij.psi.impl.source;

import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiCodeBlock;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiParameterList;
import com.intellij.psi.PsiType;
import com.intellij.psi.PsiTypeElement;

import javax.swing.Icon;

/** A method: modifiers, return type, name, parameters and body. */
public class PsiMethodImpl extends JavaMemberImpl implements PsiMethod {

    @Override
    public PsiTypeElement getReturnTypeElement() {
        return childOfType(PsiTypeElement.class);
    }

    @Override
    public PsiType getReturnType() {
        PsiTypeElement t = getReturnTypeElement();
        return t == null ? null : t.getType();
    }

    @Override
    public PsiParameterList getParameterList() {
        return childOfType(PsiParameterList.class);
    }

    @Override
    public PsiCodeBlock getBody() {
        return childOfType(PsiCodeBlock.class);
    }

    @Override
    public boolean isConstructor() {
        return getReturnTypeElement() == null;
    }

    @Override
    public PsiClass getContainingClass() {
        return getParent() instanceof PsiClass c ? c : null;
    }

    @Override
    public Icon getIcon(int flags) {
        // Every method gets the same icon whatever the flags; IntelliJ shows a separate icon for
        // abstract methods and adds visibility marks on request.
        return AllIcons.Nodes.Method;
    }
}
