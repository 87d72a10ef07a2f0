// Part of the IntelliJ IDEA stand-in: a Java import (com.intellij.psi.PsiImportStatement).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiImportStatement;
import com.intellij.psi.impl.StandInPsiElement;

/** import a.b.C; or import a.b.*; */
public class PsiImportStatementImpl extends StandInPsiElement implements PsiImportStatement {
    private final String qualifiedName;
    private final boolean onDemand;

    public PsiImportStatementImpl(String qualifiedName, boolean onDemand) {
        this.qualifiedName = qualifiedName;
        this.onDemand = onDemand;
    }

    @Override
    public String getQualifiedName() {
        return qualifiedName;
    }

    @Override
    public boolean isOnDemand() {
        return onDemand;
    }
}
