// Stand-in for IntelliJ IDEA: com.intellij.openapi.projectRoots.Sdk.
package com.intellij.openapi.projectRoots;

import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.File;

/** An SDK: a named installation folder (a JDK, a Python interpreter's prefix, ...). */
public interface Sdk {
    String getName();

    String getHomePath();

    default VirtualFile getHomeDirectory() {
        return getHomePath() == null ? null : LocalFileSystem.getInstance().findFileByIoFile(new File(getHomePath()));
    }
}
