// Part of the IntelliJ IDEA stand-in: a Java package statement.
package com.intellij.psi.impl.source;

import com.intellij.psi.impl.StandInPsiElement;

/** package a.b; */
public class PsiPackageStatementImpl extends StandInPsiElement {
    private final String packageName;

    public PsiPackageStatementImpl(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
