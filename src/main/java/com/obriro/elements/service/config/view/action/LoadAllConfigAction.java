/*
 * Asks the application-wide config service to load all manager configs for the project of the
 * triggering event.
 */
package com.obriro.elements.service.config.view.action;

import com.obriro.elements.service.config.AppConfigService;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Extends AnAction directly rather than the view base class, so it needs no injected view.
 */
public class LoadAllConfigAction extends AnAction {

	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
	
	@Override
    public void actionPerformed(@NotNull AnActionEvent e) {
		// AnActionEvent.getProject() can return null when no project is in context; the value is
		// passed on unchanged.
		AppConfigService.getInstance().loadAllManagerConfigs(e.getProject());
    }

}
