// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiDirectory.
package com.intellij.psi;

/** A folder, the parent of the PSI files in it. */
public interface PsiDirectory extends PsiFileSystemItem {
    PsiFile[] getFiles();

    PsiDirectory getParentDirectory();
}
