/*
 * Refresh action that redraws the structure tree currently shown in the "Explorer" tool window. It
 * takes the selected content of that window and treats its component as an `IExplorerTab`. If the
 * tab's left-hand component is an `AbstractTree`, the action fires a structure-changed event from
 * the model root. Any other left component leaves the view untouched.
 */
package com.obriro.elements.ext.explorer.structureview;

import com.obriro.elements.service.explorer.IExplorerTab;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.AbstractTree;
import com.intellij.icons.AllIcons;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentManager;
import com.intellij.ui.treeStructure.Tree;

import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;

import org.jetbrains.annotations.NotNull;

public class UpdateStructure extends AnAction {

    public UpdateStructure() {
        super(AllIcons.Actions.Refresh);
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent anActionEvent) {
        ToolWindow tool = ToolWindowManager.getInstance(anActionEvent.getProject()).getToolWindow("Explorer");
        ContentManager manager = tool.getContentManager();
        Content content = manager.getSelectedContent();
        // Assumes the selected content's component is an `IExplorerTab`.
        IExplorerTab tab = (IExplorerTab) content.getComponent();
        JComponent left = tab.getFirstComponent();
        if (left instanceof AbstractTree) {
            Tree t = ((AbstractTree) left).tree();
            DefaultTreeModel tm = (DefaultTreeModel) t.getModel();
            // Signals a change from the root, so the whole tree is re-read rather than a single
            // node.
            tm.nodeStructureChanged((ElementNode) tm.getRoot());
        }
    }
}
