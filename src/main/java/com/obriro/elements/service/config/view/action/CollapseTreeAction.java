/*
 * Collapses the injected config view's tree by passing false to its expanded-state setter;
 * setStructured must have supplied the view before this runs.
 */
package com.obriro.elements.service.config.view.action;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

public class CollapseTreeAction extends AbstractConfigAction {

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
	
	@Override
    public void actionPerformed(@NotNull AnActionEvent e) {
		tree.setTreeExpandedState(false);
    }

}
