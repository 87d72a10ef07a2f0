// Part of the IntelliJ IDEA stand-in: a method's parameter list (com.intellij.psi.PsiParameterList).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiParameter;
import com.intellij.psi.PsiParameterList;
import com.intellij.psi.impl.StandInPsiElement;

/** (Type a, Type b) */
public class PsiParameterListImpl extends StandInPsiElement implements PsiParameterList {
    @Override
    public PsiParameter[] getParameters() {
        return childrenOfType(PsiParameter.class).toArray(PsiParameter.EMPTY_ARRAY);
    }

    @Override
    public int getParametersCount() {
        return getParameters().length;
    }

    @Override
    public boolean isEmpty() {
        return getParametersCount() == 0;
    }

    @Override
    protected String childSeparator() {
        return ", ";
    }

    @Override
    protected int emptyInsertionOffset() {
        return endOffset() - 1;
    }
}
