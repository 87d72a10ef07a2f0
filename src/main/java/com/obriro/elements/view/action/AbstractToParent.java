package com.obriro.elements.view.action;

import com.obriro.elements.ui.AbstractTree;
import com.intellij.icons.AllIcons;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

/**
 * Toolbar action that moves tree focus to the parent of the selected node.
 */
public abstract class AbstractToParent extends AnAction {

    public AbstractToParent() {
        super(AllIcons.Actions.Back);
        super.getTemplatePresentation().setDescription(()->"To parent");
    }

    /**
     * get tree instance
     */
    protected abstract AbstractTree tree(Project project);
    /**
     * method be called when click this action
     * @param anActionEvent context of the current toolbar items, mainly the project
     */
    @Override
    public void actionPerformed(@NotNull AnActionEvent anActionEvent) {

        AbstractTree tree = tree(anActionEvent.getProject());
        if (tree != null) {
            tree.focusOnParent();
        }

    }

    @Override
    public boolean displayTextInToolbar() {
        return true;
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        return ActionUpdateThread.BGT;
    }

    /**
     * Shows the action only while some tree rows are selected
     * @param anActionEvent
     */
    public void update(@NotNull AnActionEvent anActionEvent) {
        // Without a project the presentation is left as it was, so visibility stays as last
        // computed.
        if (anActionEvent.getProject() == null) {
            return;
        }
        AbstractTree tree = tree(anActionEvent.getProject());
        // Either the wrapper or its inner tree may be missing; visibility is then left unchanged.
        if (tree != null && tree.tree() != null) {
            // Hidden when nothing is selected, because there is then no node whose parent could be
            // focused.
            anActionEvent.getPresentation().setEnabledAndVisible(tree.tree().getSelectionRows().length > 0);
        }
    }
}
