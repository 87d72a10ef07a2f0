// Part of the IntelliJ IDEA stand-in: a Java code block (com.intellij.psi.PsiCodeBlock).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiCodeBlock;
import com.intellij.psi.PsiStatement;
import com.intellij.psi.impl.StandInPsiElement;

/** { statements } */
public class PsiCodeBlockImpl extends StandInPsiElement implements PsiCodeBlock {
    @Override
    public PsiStatement[] getStatements() {
        return childrenOfType(PsiStatement.class).toArray(PsiStatement.EMPTY_ARRAY);
    }

    @Override
    protected int emptyInsertionOffset() {
        return endOffset() - 1;
    }
}
