/*
 * Switches the injected config view to the LABEL view type and then collapses the tree, in the
 * same order as the group-tip action; the view must be injected beforehand.
 */
package com.obriro.elements.service.config.view.action;

import com.obriro.elements.service.config.view.ConfigViewType;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

public class ToLabelAction extends AbstractConfigAction {

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
	
	@Override
    public void actionPerformed(@NotNull AnActionEvent e) {
		tree.setViewType(ConfigViewType.LABEL);
		tree.setTreeExpandedState(false);
    }

}
