/*
 * Editor provider that claims any file named exactly gigaprofile, opens it in a ProfileEditor and
 * hides the platform's default editor for that file. Because it is DumbAware, it can open the
 * editor while indexing is running.
 */
package com.obriro.elements.service.config.profile;

import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.fileEditor.FileEditorPolicy;
import com.intellij.openapi.fileEditor.FileEditorProvider;
import com.intellij.openapi.project.DumbAware;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.NotNull;

public class ProfileEditorProvider implements FileEditorProvider, DumbAware {
    @Override
    public boolean accept(@NotNull Project project, @NotNull VirtualFile file) {
        // The whole file name is compared case-sensitively, so a different case or an added
        // extension does not match.
        return file.getName().equals("gigaprofile");
    }

    @Override
    public @NotNull FileEditor createEditor(@NotNull Project project, @NotNull VirtualFile file) {
        return new ProfileEditor(project, file);
    }

    @Override
    public @NotNull String getEditorTypeId() {
        return "gigaprofile";
    }

    @Override
    public @NotNull FileEditorPolicy getPolicy() {
        return FileEditorPolicy.HIDE_DEFAULT_EDITOR;
    }
}
