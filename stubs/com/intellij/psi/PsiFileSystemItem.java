// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiFileSystemItem.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

/** A file or a directory. */
public interface PsiFileSystemItem extends PsiNamedElement, NavigatablePsiElement {
    VirtualFile getVirtualFile();

    boolean isDirectory();
}
