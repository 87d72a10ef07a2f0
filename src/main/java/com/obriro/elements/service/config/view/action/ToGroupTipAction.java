/*
 * Switches the injected config view to the GROUP_TIP view type and then collapses its tree. The
 * leaf-tip and develop actions expand the tree after switching instead.
 */
package com.obriro.elements.service.config.view.action;

import com.obriro.elements.service.config.view.ConfigViewType;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

public class ToGroupTipAction extends AbstractConfigAction {

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
	
	@Override
    public void actionPerformed(@NotNull AnActionEvent e) {
		tree.setViewType(ConfigViewType.GROUP_TIP);
		tree.setTreeExpandedState(false);
    }

}
