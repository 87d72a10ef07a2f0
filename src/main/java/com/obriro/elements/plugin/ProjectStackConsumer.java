/*
 * Reacts to a stack report by scheduling work on the event thread. Unless
 * PluginUtils.isCommunity() is true, it enables the ProjectTools action, then opens the plugin
 * panel or, when the hide setting is on, sends a notification instead. initLater must run first,
 * because the project stored there is what both paths receive.
 */
package com.obriro.elements.plugin;

import com.obriro.elements.ElementsSettings;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.InitableLater;
import com.obriro.elements.service.stack.StackConsumer;
import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.project.Project;

import java.util.Set;

public class ProjectStackConsumer implements InitableLater, StackConsumer {

    private Project project;

    @Override
    public void initLater(Project project) {
        this.project = project;
    }

    /**
     * The three-set variant does nothing; only the StackRoleReport overload acts.
     */
    @Override
    public void stacked(Set<RoledPsiElement> stackable, Set<RoledPsiElement> enableable, Set<RoledPsiElement> disableable) {

    }

    @Override
    public void stacked(StackRoleReport report) {
        ApplicationManager.getApplication().invokeLater(new Runnable() {
            @Override
            public void run() {
                if (!PluginUtils.isCommunity()) {
                    ((ProjectToolsAction) ActionManager.getInstance().getAction("ProjectTools")).enable();
                    if (!ServiceManager.getService(ElementsSettings.class).getHideToolsNextTime()) {
                        ProjectStackPanel.show(project);
                    } else {
                        new PluginNotificator().notify(project);
                    }
                }
            }
        });
    }
}
