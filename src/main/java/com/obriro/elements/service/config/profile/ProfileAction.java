/*
 * Menu action that passes the event's project to the config service's showProfile, and is enabled
 * only while the event carries a project.
 */
package com.obriro.elements.service.config.profile;

import com.obriro.elements.service.config.AppConfigService;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class ProfileAction extends AnAction {

    @Override
    public void actionPerformed(@NotNull AnActionEvent e) {
        AppConfigService configService = AppConfigService.getInstance(e.getProject());
        configService.showProfile(e.getProject());
    }

    @Override
    public void update(@NotNull AnActionEvent e) {
        Project project = e.getProject();
        // The action is disabled without a project, so actionPerformed normally has a project to
        // pass to getInstance and showProfile.
        e.getPresentation().setEnabled(project != null);
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        // BGT runs update off the UI thread, which is enough because update only reads the
        // project.
        return ActionUpdateThread.BGT;
    }
}
