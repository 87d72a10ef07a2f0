// Stand-in for IntelliJ IDEA: com.intellij.openapi.roots.ContentEntry.
package com.intellij.openapi.roots;

import com.intellij.openapi.vfs.VirtualFile;

/** A content root of a module with its source and exclude folders. */
public interface ContentEntry {
    VirtualFile getFile();

    String getUrl();

    VirtualFile[] getSourceFolderFiles();

    ExcludeFolder[] getExcludeFolders();

    ExcludeFolder addExcludeFolder(VirtualFile file);

    ExcludeFolder addExcludeFolder(String url);

    void removeExcludeFolder(String url);
}
