// Stand-in for IntelliJ IDEA: com.intellij.openapi.fileTypes.FileType.
package com.intellij.openapi.fileTypes;

/** A kind of file, by name and default extension. */
public interface FileType {
    String getName();

    String getDescription();

    String getDefaultExtension();
}
