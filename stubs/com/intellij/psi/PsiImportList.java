// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiImportList.
package com.intellij.psi;

/** A Java file's imports. */
public interface PsiImportList extends PsiElement {
    PsiImportStatement[] getImportStatements();
}
