/*
 * Marks the whole injected config view as selected and then collapses its tree, whereas
 * deselect-all leaves the expansion unchanged.
 */
package com.obriro.elements.service.config.view.action;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

public class SelectAllAction extends AbstractConfigAction {

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
	
	@Override
    public void actionPerformed(@NotNull AnActionEvent e) {
		tree.setAllSelection(true);
		tree.setTreeExpandedState(false);
	}

}
