// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiFile.
package com.intellij.psi;

/** The root of a file's syntax tree. */
public interface PsiFile extends PsiFileSystemItem {
    PsiFile[] EMPTY_ARRAY = new PsiFile[0];

    PsiDirectory getContainingDirectory();

    PsiDirectory getParent();

    /** Grows with every change of the file's PSI. */
    long getModificationStamp();

    FileViewProvider getViewProvider();

    PsiFile getOriginalFile();
}
