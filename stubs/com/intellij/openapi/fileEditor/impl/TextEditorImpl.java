// Part of the IntelliJ IDEA stand-in: the default text editor of a file.
package com.intellij.openapi.fileEditor.impl;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileEditor.FileEditorLocation;
import com.intellij.openapi.fileEditor.FileEditorState;
import com.intellij.openapi.fileEditor.TextEditor;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.openapi.vfs.VirtualFile;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/** A file editor over an Editor of the file's document. */
public class TextEditorImpl extends UserDataHolderBase implements TextEditor {
    private final VirtualFile file;
    private final Editor editor;

    public TextEditorImpl(VirtualFile file, Editor editor) {
        this.file = file;
        this.editor = editor;
    }

    @Override
    public Editor getEditor() {
        return editor;
    }

    @Override
    public JComponent getComponent() {
        return editor.getComponent();
    }

    @Override
    public JComponent getPreferredFocusedComponent() {
        return editor.getContentComponent();
    }

    @Override
    public String getName() {
        return "Text";
    }

    /**
     * The state is ignored here, so no caret or scroll position is restored, unlike IntelliJ's
     * text editor.
     */
    @Override
    public void setState(FileEditorState state) {
    }

    @Override
    public boolean isModified() {
        // Always false in this stub, even after edits, whereas IntelliJ reports whether the file's
        // document has unsaved changes.
        return false;
    }

    @Override
    public boolean isValid() {
        return file.isValid();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

    @Override
    public FileEditorLocation getCurrentLocation() {
        return null;
    }

    @Override
    public VirtualFile getFile() {
        return file;
    }

    /** Nothing to release here: FileEditorManager releases the Editor when the file is closed. */
    @Override
    public void dispose() {
    }

    @Override
    public String toString() {
        return "TextEditor(" + file.getName() + ")";
    }
}
