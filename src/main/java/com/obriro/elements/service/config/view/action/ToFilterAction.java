/*
 * Toggles filtering on the injected view when it is a FilterConfigCountingTable and then collapses
 * the tree. For any other view the action does nothing.
 */
package com.obriro.elements.service.config.view.action;

import com.obriro.elements.service.config.view.FilterConfigCountingTable;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

public class ToFilterAction extends AbstractConfigAction {

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
	
	@Override
    public void actionPerformed(@NotNull AnActionEvent e) {
		// The pattern match binds ft only for filter tables. For example, if the filter is on, one
		// click turns it off and collapses the tree.
		if (tree instanceof FilterConfigCountingTable ft) {
			ft.setFilterOn(!ft.getFilterOn());
			tree.setTreeExpandedState(false);
		}
		
	}

}
