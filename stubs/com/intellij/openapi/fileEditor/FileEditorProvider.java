// Stand-in for IntelliJ IDEA: com.intellij.openapi.fileEditor.FileEditorProvider.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

/**
 * Supplies an editor for the files it accepts (registered as com.intellij.fileEditorProvider in
 * plugin.xml).
 */
public interface FileEditorProvider {
    boolean accept(Project project, VirtualFile file);

    FileEditor createEditor(Project project, VirtualFile file);

    String getEditorTypeId();

    FileEditorPolicy getPolicy();
}
