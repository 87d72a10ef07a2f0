/*
 * Clears the selection in the injected config view by passing false to setAllSelection, the
 * counterpart of the select-all action. It leaves the tree's expansion as it is.
 */
package com.obriro.elements.service.config.view.action;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

public class DeselectAllAction extends AbstractConfigAction {

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
	
	@Override
    public void actionPerformed(@NotNull AnActionEvent e) {
		tree.setAllSelection(false);
    }

}
