/*
 * Toolbar action that collapses every node of a tree that each subclass supplies for a project. A
 * click asks the subclass for the tree and calls its collapseAll, and does nothing when no tree is
 * returned.
 */
package com.obriro.elements.view.action;

import com.obriro.elements.ui.AbstractTree;
import com.intellij.icons.AllIcons;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractCollapseAll extends AnAction {

    public AbstractCollapseAll() {
        super(AllIcons.Actions.Collapseall);
        super.getTemplatePresentation().setDescription(() -> "Collapse all");
    }

    /**
     * Receives the event's project, which may be null; returning null turns the click into a
     * no-op.
     */
    protected abstract AbstractTree tree(Project project);

    @Override
    public void actionPerformed(@NotNull AnActionEvent anActionEvent) {
        AbstractTree tree = tree(anActionEvent.getProject());
        if (tree != null) {
            tree.collapseAll();
        }
    }

    @Override
    public boolean displayTextInToolbar() {
        return true;
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        // BGT lets the platform run this action's update checks on a background thread.
        return ActionUpdateThread.BGT;
    }
}
