/*
 * Toolbar action that calls navigateFromNode on a tree it holds. The tree sits in a mutable field,
 * so a view can swap it with setTree after the action is built.
 */
package com.obriro.elements.view.action.newUI;

import com.obriro.elements.ui.AbstractTree;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.NlsActions;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LocateAction extends AnAction {

    private AbstractTree tree;

    public LocateAction(AbstractTree tree, @Nullable @NlsActions.ActionDescription String description, @Nullable Icon icon) {
        super(icon);
        // A null description is accepted and is handed on unchanged by the supplier.
        this.getTemplatePresentation().setDescription(() -> description);
        this.tree = tree;
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent anActionEvent) {
        Project project = anActionEvent.getProject();
        // Without a project or a tree there is nothing to navigate from, so the click is ignored.
        if (project == null || tree == null) {
            return;
        }
        tree.navigateFromNode();
    }

    @Override
    public boolean displayTextInToolbar() {
        return true;
    }

    public AbstractTree getTree() {
        return tree;
    }

    public void setTree(AbstractTree tree) {
        this.tree = tree;
    }
}
