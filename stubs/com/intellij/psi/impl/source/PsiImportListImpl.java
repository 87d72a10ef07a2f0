// Part of the IntelliJ IDEA stand-in: a Java file's import list (com.intellij.psi.PsiImportList).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiImportList;
import com.intellij.psi.PsiImportStatement;
import com.intellij.psi.impl.StandInPsiElement;

/** The imports of a Java file. */
public class PsiImportListImpl extends StandInPsiElement implements PsiImportList {
    @Override
    public PsiImportStatement[] getImportStatements() {
        return childrenOfType(PsiImportStatement.class).toArray(new PsiImportStatement[0]);
    }
}
