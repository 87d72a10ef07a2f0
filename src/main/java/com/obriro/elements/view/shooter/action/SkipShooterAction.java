/*
 * Toolbar action that marks the selected tree entry as skipped. Like the apply action, it reads
 * the PatternMessage from the selected node and looks up a shooter by the message code. It only
 * sets the project, logs a skip click and sets the status to SKIP, and it never calls
 * processAction or resolved. It is enabled under the same rule: a CREATED message that is not
 * directly under the root.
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

public class SkipShooterAction extends AnAction {

	private final Tree tree;

	public SkipShooterAction(Tree tree) {
		super("Skip", "Skip single item", Icons.NEW_UI_SKIP);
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
						// A shooter with a matching code must be registered; if none is, the
						// status stays unchanged and nothing is logged.
						if (shooter.code().equals(message.getCode())) {
							Project project = e.getProject();
							if (project == null) return;
							shooter.setProject(project);
							LogContent logContent = project.getService(LogContent.class);
							logContent.logSynt("SkipButton", project);
							// Once the status is SKIP it is no longer CREATED, so update disables
							// both skip and apply for this entry.
							message.setStatus(PatternProcessStatus.SKIP);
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
		// Starts disabled so that a missing selection, a non-message node or a top-level node
		// leaves the action off.
		e.getPresentation().setEnabled(false);
		if (selectionPath == null) {
			return;
		}
		Object node = tree.getLastSelectedPathComponent();
		if (node instanceof DefaultMutableTreeNode defaultMutableTreeNode) {
			Object userObject = defaultMutableTreeNode.getUserObject();
			if (userObject instanceof PatternMessage message) {
				if (defaultMutableTreeNode.getParent() == tree.getModel().getRoot()) {
					return;
				}
				// Enabled only for CREATED; entries already skipped, or in any other status,
				// cannot be skipped again.
				e.getPresentation().setEnabled(message.getStatus().equals(PatternProcessStatus.CREATED));
			}
		}
	}

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		// Asks the platform to run update on a background thread rather than the UI thread.
		return ActionUpdateThread.BGT;
	}
}
