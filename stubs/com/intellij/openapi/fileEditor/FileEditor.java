// Stand-in for IntelliJ IDEA: com.intellij.openapi.fileEditor.FileEditor.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.vfs.VirtualFile;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/** An editor of a file opened by FileEditorManager: a component and a name. */
public interface FileEditor extends UserDataHolder, Disposable {
    JComponent getComponent();

    JComponent getPreferredFocusedComponent();

    String getName();

    void setState(FileEditorState state);

    boolean isModified();

    boolean isValid();

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

    FileEditorLocation getCurrentLocation();

    /** The file this editor edits. */
    default VirtualFile getFile() {
        // Null unless an editor overrides it, whereas IntelliJ's default reads the file from the
        // editor's FILE_KEY user data.
        return null;
    }
}
