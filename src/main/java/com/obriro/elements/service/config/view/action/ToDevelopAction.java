/*
 * Switches the injected config view to the DEVELOP view type, then expands its tree. The expansion
 * comes after the type change.
 */
package com.obriro.elements.service.config.view.action;

import com.obriro.elements.service.config.view.ConfigViewType;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

public class ToDevelopAction extends AbstractConfigAction {

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
	
	@Override
    public void actionPerformed(@NotNull AnActionEvent e) {
		tree.setViewType(ConfigViewType.DEVELOP);
		tree.setTreeExpandedState(true);
	}

}
