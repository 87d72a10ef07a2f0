/*
 * Opens the plugin profile editor for a virtual file named after the project. The default editor
 * for that file is hidden in its place. The provider is DumbAware, so it also works while indexing
 * runs.
 */
package com.obriro.elements.plugin;

import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.fileEditor.FileEditorPolicy;
import com.intellij.openapi.fileEditor.FileEditorProvider;
import com.intellij.openapi.project.DumbAware;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.NotNull;

public class PluginEditorProvider implements FileEditorProvider, DumbAware {

    @Override
    public boolean accept(@NotNull Project project, @NotNull VirtualFile file) {
        // Matches by name only: for a project named "demo", only a file named "pluginsFordemo" is
        // accepted.
        return file.getName().equals("pluginsFor" + project.getName());
    }

    @NotNull
    @Override
    public FileEditor createEditor(@NotNull Project project, @NotNull VirtualFile file) {
        return new PluginEditor(project, file);
    }

    @NotNull
    @Override
    public String getEditorTypeId() {
        return "pluginopt";
    }

    @Override
    public @NotNull FileEditorPolicy getPolicy() {
        // Only the plugin profile editor shows for the file; no text editor tab is added.
        return FileEditorPolicy.HIDE_DEFAULT_EDITOR;
    }

}
