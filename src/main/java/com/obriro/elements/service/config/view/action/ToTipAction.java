/*
 * Switches the injected config view to the LEAF_TIP view type and then expands the tree, in the
 * same order as the develop action; setStructured must have supplied the view.
 */
package com.obriro.elements.service.config.view.action;

import com.obriro.elements.service.config.view.ConfigViewType;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

public class ToTipAction extends AbstractConfigAction {

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
	
	@Override
    public void actionPerformed(@NotNull AnActionEvent e) {
		tree.setViewType(ConfigViewType.LEAF_TIP);
		tree.setTreeExpandedState(true);
    }

}
