/*
 * Shows a three-level tree of a group category, then a role category, then a PSI leaf, on top of
 * AbstractTree, drawn by ViewTreeRenderer. focusOn walks down from root through categoryChild and
 * psiChild. At each category level it expands the row before looking for the next level, because
 * child rows only get row numbers once their parent is expanded. It then selects the leaf and
 * scrolls to it later. update resolves the same three levels, then resets the leaf and asks the
 * model to redraw it.
 */
package com.obriro.elements.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.ui.AbstractTree;
import com.obriro.elements.ui.ViewTreeRenderer;
import com.obriro.elements.utils.NodeUtils;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public abstract class AbstractViewTree extends AbstractTree {
    public AbstractViewTree(Project project, ElementNode root) {
        super(project, root);
    }

    @Override
    protected TreeCellRenderer render() {
        return new ViewTreeRenderer(450);
    }

    @Override
    protected TreeCellEditor editor() {
        return null;
    }

    public void focusOn(RoledPsiElement rpe) {
        // Search start row carried between levels: each lookup begins at the row where the parent
        // was found, since an expanded parent's children follow it.
        int row = 0;

        ElementNode l1n = categoryChild(root, rpe.stack().group());
        if (l1n == null) return;
        row = expand(l1n, row);
        // -1 means the category node is not among the current visible rows, so its children cannot
        // be reached by row and the walk stops.
        if (row == -1) return;

        ElementNode l2n = categoryChild(l1n, rpe.stack().role());
        if (l2n == null) return;
        row = expand(l2n, row);
        if (row == -1) return;

        ElementNode l3n = psiChild(l2n, rpe.psi());
        if (l3n == null) return;
        // If the leaf is not found, focus returns the role row unchanged, so the scroll below
        // targets that category row instead.
        row = focus(l3n, row);

        // Copied into an effectively final local for the lambda; the scroll is queued with
        // invokeLater rather than run inside this call.
        int toRow = row;
        ApplicationManager.getApplication().invokeLater(() -> {
            tree.scrollRowToVisible(toRow);
        });
    }

    @Override
    public void update(RoledPsiElement rpe) {
        if (!rpe.psi().isValid()) return;

        ElementNode l1n = categoryChild(root, rpe.stack().group());
        if (l1n == null) return;

        ElementNode l2n = categoryChild(l1n, rpe.stack().role());
        if (l2n == null) return;

        ElementNode l3n = psiChild(l2n, rpe.psi());
        if (l3n == null) return;

        // reset runs before nodeChanged, so the model's change notification redraws the row from
        // the node's refreshed state.
        l3n.reset();

        // do update
        DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
        model.nodeChanged(l3n);
    }

    // send to element-exploration
    @Override
    protected void roledPsiDoubleClicked(RoledPsiNode node) {
        TreeNode p = node.getParent();
        // A leaf whose parent is not a CategoryNode is ignored on double-click.
        if (p instanceof CategoryNode cn)
            categoryDoubleClicked(cn);
    }

    // send to element-exploration
    @Override
    protected void categoryDoubleClicked(CategoryNode node) {
        NodeUtils.exploreCategory(node, project, null);
    }

    /**
     * Scans rows from after up to the current row count and expands the first row whose last path
     * element equals node, returning that row. For example, a group found at row 2 makes the role
     * search start at row 2.
     */
    private int expand(TreeNode node, int after) {
        int rc = tree.getRowCount();
        for (int i = after; i < rc; i++) {
            TreePath tp = tree.getPathForRow(i);
            // Rows without a path are skipped rather than stopping the scan.
            if (tp == null) continue;
            if (tp.getLastPathComponent().equals(node)) {
                tree.expandRow(i);
                return i;
            }
        }

        return -1;
    }

    /**
     * Unlike expand, this returns the start row rather than -1 when node is not found, and only
     * selects the row.
     */
    private int focus(TreeNode node, int after) {
        int rc = tree.getRowCount();
        for (int i = after; i < rc; i++) {
            if (tree.getPathForRow(i).getLastPathComponent().equals(node)) {
                tree.setSelectionRow(i);
                return i;
            }
        }

        return after;
    }

}
