/*
 * Toolbar action that applies the selected tree entry. It reads the PatternMessage in the selected
 * node and finds the first registered shooter whose code equals the message code. That shooter
 * gets the event's project and the click is logged. resolved runs only when processAction returns
 * true. update enables the action only for a CREATED message whose node is not a direct child of
 * the root, and it runs on a background thread.
 */
package com.obriro.elements.view.shooter.action;

import com.obriro.elements.team.log.LogContent;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.view.shooter.ShooterAction;
import com.obriro.elements.view.shooter.extension.GigaTeamShooterRegistry;
import com.obriro.elements.view.shooter.model.PatternMessage;
import com.obriro.elements.view.shooter.model.PatternProcessStatus;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;
import com.intellij.ui.treeStructure.Tree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.jetbrains.annotations.NotNull;

public class ApplyShooterAction extends AnAction {

	private final Tree tree;

	public ApplyShooterAction(Tree tree) {
		super("Apply", "Apply single item", Icons.NEW_UI_FIX);
		this.tree = tree;
	}

	@Override
	public void actionPerformed(@NotNull AnActionEvent e) {
		TreePath selectionPath = tree.getSelectionPath();
		if (selectionPath != null) {
			Object node = tree.getLastSelectedPathComponent();
			if (node instanceof DefaultMutableTreeNode defaultMutableTreeNode) {
				Object userObject = defaultMutableTreeNode.getUserObject();
				if (userObject instanceof PatternMessage message) {
					for (ShooterAction<PatternMessage> shooter : GigaTeamShooterRegistry.getShooters()) {
						// The break stops the search after the first shooter whose code matches;
						// with no match nothing is logged or processed.
						if (shooter.code().equals(message.getCode())) {
							Project project = e.getProject();
							// Without a project the action stops before logging or touching the
							// shooter.
							if (project == null) return;
							shooter.setProject(project);
							LogContent logContent = project.getService(LogContent.class);
							logContent.logSynt("ApplyButton", project);

							// A false result leaves the message unresolved, and its status is not
							// changed here.
							if (shooter.processAction(message)) {
								shooter.resolved(message);
							}
							break;
						}
					}
				}
			}
		}
	}


	@Override
	public void update(@NotNull AnActionEvent e) {
		TreePath selectionPath = tree.getSelectionPath();
		// Disabled up front, so every early return, and any node that is not a message, leaves the
		// action off.
		e.getPresentation().setEnabled(false);
		if (selectionPath == null) {
			return;
		}
		Object node = tree.getLastSelectedPathComponent();
		if (node instanceof DefaultMutableTreeNode defaultMutableTreeNode) {
			Object userObject = defaultMutableTreeNode.getUserObject();
			if (userObject instanceof PatternMessage message) {
				// Messages directly under the root stay disabled; only deeper entries can be
				// applied.
				if (defaultMutableTreeNode.getParent() == tree.getModel().getRoot()) {
					return;
				}
				e.getPresentation().setEnabled(message.getStatus().equals(PatternProcessStatus.CREATED));
			}
		}
	}

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		return ActionUpdateThread.BGT;
	}
}
