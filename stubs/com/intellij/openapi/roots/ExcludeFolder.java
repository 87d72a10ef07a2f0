// Stand-in for IntelliJ IDEA: com.intellij.openapi.roots.ExcludeFolder.
package com.intellij.openapi.roots;

import com.intellij.openapi.vfs.VirtualFile;

/** A folder left out of a content root. */
public interface ExcludeFolder {
    String getUrl();

    /** The folder, or null when nothing is at the URL. */
    VirtualFile getFile();
}
