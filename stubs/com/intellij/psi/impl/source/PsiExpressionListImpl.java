// Part of the IntelliJ IDEA stand-in: the arguments of a call (com.intellij.psi.PsiExpressionList).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiExpression;
import com.intellij.psi.PsiExpressionList;
import com.intellij.psi.impl.StandInPsiElement;

/** (a, b) */
public class PsiExpressionListImpl extends StandInPsiElement implements PsiExpressionList {
    @Override
    public PsiExpression[] getExpressions() {
        return childrenOfType(PsiExpression.class).toArray(PsiExpression.EMPTY_ARRAY);
    }

    @Override
    public int getExpressionCount() {
        return getExpressions().length;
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
