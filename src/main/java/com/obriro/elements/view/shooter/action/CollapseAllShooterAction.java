/*
 * Keeps the Tree passed in and collapses all of its rows each time the action runs, with update
 * checks on a background thread.
 */
package com.obriro.elements.view.shooter.action;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.ui.treeStructure.Tree;

import org.jetbrains.annotations.NotNull;

/**
 * This action collapses every row of the problems tree, from the last row up so that the rows
 * above keep their indexes.
 */
public class CollapseAllShooterAction extends AnAction {

	private final Tree tree;

	public CollapseAllShooterAction(Tree tree) {
		super("Collapse", "Collapse all items", AllIcons.Actions.Collapseall);
		this.tree = tree;
	}

	@Override
	public void actionPerformed(@NotNull AnActionEvent e) {
		// Collapsing row r hides only rows after r, which are already visited; for example, with
		// rows 0 to 3, collapsing 1 hides 2 and 3, and row 0 is still row 0.
		for (int row = tree.getRowCount() - 1; row >= 0; row--) {
			tree.collapseRow(row);
		}
	}

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
}
