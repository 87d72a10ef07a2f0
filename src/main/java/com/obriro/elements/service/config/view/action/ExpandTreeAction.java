/*
 * Expands the injected config view's tree by passing true to its expanded-state setter, the
 * counterpart of the collapse action; setStructured must have supplied the view first.
 */
package com.obriro.elements.service.config.view.action;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

public class ExpandTreeAction extends AbstractConfigAction {

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
	
	@Override
    public void actionPerformed(@NotNull AnActionEvent e) {
		tree.setTreeExpandedState(true);
    }

}
