/*
 * Opens the plugin panel for the event's project, but shows the action as enabled only once
 * enable() has been called on this instance and a project is present. The flag is never cleared,
 * and update runs on a background thread.
 */
package com.obriro.elements.plugin;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

public class ProjectToolsAction extends AnAction {

    private boolean enabled;

    public void enable() {
        this.enabled = true;
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent e) {
        if (e.getProject() != null) {
            ProjectStackPanel.show(e.getProject());
        }
    }

    @Override
    public void update(@NotNull AnActionEvent e) {
        e.getPresentation().setEnabled(e.getProject() != null && enabled);
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        return ActionUpdateThread.BGT;
    }
}
