/*
 * Keeps the Tree passed in and expands its rows top-down each time the action runs, with update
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
 * This action expands every row of the problems tree, rows that appear while expanding included.
 */
public class ExpandAllShooterAction extends AnAction {

	private final Tree tree;

	public ExpandAllShooterAction(Tree tree) {
		super("Expand", "Expand all items", AllIcons.Actions.Expandall);
		this.tree = tree;
	}

	@Override
	public void actionPerformed(@NotNull AnActionEvent e) {
		// The row count is reread on each pass: expanding row 0 with two children adds rows 1 and
		// 2, which the loop then reaches.
		for (int row = 0; row < tree.getRowCount(); row++) {
			tree.expandRow(row);
		}
	}

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
}
