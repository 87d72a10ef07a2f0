// Stand-in for IntelliJ IDEA: com.intellij.psi.FileViewProvider.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

/** Joins a virtual file with its PSI (one tree per file in the stand-in). */
public interface FileViewProvider {
    VirtualFile getVirtualFile();

    PsiManager getManager();

    PsiFile getPsi();
}
