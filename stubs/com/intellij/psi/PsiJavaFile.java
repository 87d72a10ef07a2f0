// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiJavaFile.
package com.intellij.psi;

/** A Java source file. */
public interface PsiJavaFile extends PsiFile {
    /** The package ("" for the default package). */
    String getPackageName();

    PsiClass[] getClasses();

    PsiImportList getImportList();
}
