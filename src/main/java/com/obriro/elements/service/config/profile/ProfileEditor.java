/*
 * File editor whose component is a vertically scrolling list of the plugin config profiles,
 * fetched from AppConfigService when the editor is built. The profiles are read once, in the
 * constructor, so a later change to them appears only in a newly created editor. The editor always
 * reports itself as unmodified and valid, and it ignores state and property listeners. It stores
 * user data in its own holder.
 */
package com.obriro.elements.service.config.profile;

import com.obriro.elements.service.config.AppConfigService;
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

public class ProfileEditor implements FileEditor {

    private final JBScrollPane spane;
    private final VirtualFile file;

    protected final MyUserDataHolderBase myUserData;

    public ProfileEditor(Project project, VirtualFile file) {
        this.file = file;
        spane = new JBScrollPane();
        // ProfileListPanel sorts its own copy of the returned set, so the service's set is only
        // read here.
        ProfileListPanel view = new ProfileListPanel(project, AppConfigService.getInstance(project).getPluginConfigProfiles());
        spane.setViewportView(view);

        spane.setVerticalScrollBarPolicy(JBScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // There is no horizontal scroll bar, so content wider than the viewport is clipped rather
        // than scrolled.
        spane.setHorizontalScrollBarPolicy(JBScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        myUserData = new MyUserDataHolderBase();
    }

    @Override
    public @NotNull JComponent getComponent() {
        return spane;
    }

    @Override
    public @Nullable JComponent getPreferredFocusedComponent() {
        return spane;
    }

    @Override
    public @NotNull String getName() {
        return "Plugin Profile";
    }

    @Override
    public void setState(@NotNull FileEditorState state) {

    }

    @Override
    public boolean isModified() {
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void addPropertyChangeListener(@NotNull PropertyChangeListener listener) {

    }

    @Override
    public void removePropertyChangeListener(@NotNull PropertyChangeListener listener) {

    }

    @Override
    public @Nullable FileEditorLocation getCurrentLocation() {
        return null;
    }

    @Override
    public void dispose() {

    }

    @Override
    public <T> @Nullable T getUserData(@NotNull Key<T> key) {
        return myUserData.getUserData(key);
    }

    @Override
    public <T> void putUserData(@NotNull Key<T> key, @Nullable T value) {
        myUserData.putUserData(key, value);
    }

    @Override
    public VirtualFile getFile() {
        return file;
    }

    /**
     * Exposes UserDataHolderBase's clearUserData through a package-level clear method. getUserData
     * and putUserData delegate to this instance.
     */
    protected static class MyUserDataHolderBase extends UserDataHolderBase {
        void clear() {
            clearUserData();
        }
    }

}
