// Stand-in for IntelliJ IDEA: com.intellij.openapi.fileEditor.OpenFileDescriptor.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.pom.Navigatable;

/** A place to open: a file of a project and an offset in it. */
public class OpenFileDescriptor implements Navigatable {
    private final Project project;
    private final VirtualFile file;
    private final int offset;

    public OpenFileDescriptor(Project project, VirtualFile file, int offset) {
        this.project = project;
        this.file = file;
        this.offset = offset;
    }

    public OpenFileDescriptor(Project project, VirtualFile file) {
        this(project, file, -1);
    }

    public Project getProject() {
        return project;
    }

    public VirtualFile getFile() {
        return file;
    }

    /** The offset to put the caret at, -1 for none. */
    public int getOffset() {
        return offset;
    }

    /** Opens the file in a text editor with the caret at the offset. */
    public void navigate(boolean requestFocus) {
        FileEditorManager.getInstance(project).openTextEditor(this, requestFocus);
    }

    public boolean canNavigate() {
        return file != null && file.isValid();
    }

    public boolean canNavigateToSource() {
        return canNavigate();
    }

    @Override
    public String toString() {
        return "OpenFileDescriptor(" + file + ", " + offset + ")";
    }
}
