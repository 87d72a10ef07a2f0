/*
 * Provides the file editor that shows the plugin profile. It wraps a ProjectStackPanel, built from
 * the project's stacks and laid out by ProjectLayoutManager, in a scroll pane. It keeps no
 * editable state: it never reports modification, is always valid, ignores state and listeners, and
 * disposes nothing. User data is delegated to its own UserDataHolderBase.
 */
package com.obriro.elements.plugin;

import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.fileEditor.FileEditorLocation;
import com.intellij.openapi.fileEditor.FileEditorState;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.ui.components.JBScrollPane;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PluginEditor implements FileEditor {

    private final JBScrollPane spane;
    private final VirtualFile file;
    protected final MyUserDataHolderBase myUserData;

    public PluginEditor(Project project, VirtualFile file) {
        this.file = file;
        spane = new JBScrollPane();
        // Stacks are computed once here, so the panel shows the plugin classification as it was
        // when the editor opened.
        ProjectStackPanel view = new ProjectStackPanel(project, Stacks.stacks(project));
        view.setLayout(new ProjectLayoutManager(view));
        spane.setViewportView(view);
        spane.setVerticalScrollBarPolicy(JBScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // Horizontal scrolling is turned off, so the layout manager has to fit the content to the
        // viewport width.
        spane.setHorizontalScrollBarPolicy(JBScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        myUserData = new MyUserDataHolderBase();
    }

    public @NotNull JComponent getComponent() {
        return spane;
    }

    /**
     * Focus goes to the scroll pane itself rather than to a control inside the panel.
     */
    public @Nullable JComponent getPreferredFocusedComponent() {
        return spane;
    }

    public @NotNull String getName() {
        return "Plugin Profile";
    }

    /**
     * Restored editor state is ignored because there is nothing to restore.
     */
    public void setState(@NotNull FileEditorState state) {
    }

    public boolean isModified() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    public void addPropertyChangeListener(@NotNull PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(@NotNull PropertyChangeListener listener) {
    }

    public @Nullable FileEditorLocation getCurrentLocation() {
        return null;
    }

    public void dispose() {
    }

    @Nullable
    public <T> T getUserData(@NotNull Key<T> key) {
        return myUserData.getUserData(key);
    }

    public <T> void putUserData(@NotNull Key<T> key, @Nullable T value) {
        myUserData.putUserData(key, value);
    }

    @Override
    public VirtualFile getFile() {
        return file;
    }

    /**
     * Widens access to the protected clearUserData so code in this package can empty the holder.
     */
    protected static class MyUserDataHolderBase extends UserDataHolderBase {
        void clear() {
            clearUserData();
        }
    }

}
