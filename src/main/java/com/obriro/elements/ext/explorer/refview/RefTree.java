/*
 * Shows reference groups as a tree: a hidden root, one folder node per RefGroup labelled with its
 * group name, and one node per PSI element beneath it, in list order. The whole tree is built and
 * fully expanded inside the constructor. Element nodes are drawn through the project's language
 * service, and selecting one navigates to it.
 */
package com.obriro.elements.ext.explorer.refview;

import com.obriro.elements.service.language.ILanguageService;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.application.WriteAction;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiElement;
import com.intellij.ui.components.JBLabel;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.treeStructure.Tree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.renderer.DefaultTreeRenderer;

public class RefTree extends JBPanel {

    private final Tree tree;

    public RefTree(List<RefGroup> groups) {

        // tree init
        var root = new DefaultMutableTreeNode("root");
        // refs is iterated directly, so every group needs a non-null list here, unlike RefPanel's
        // count, which skips null lists.
        groups.forEach(groupItem -> {
            var group = new CategoryNode(groupItem.group);
            groupItem.refs.forEach(ref -> group.add(new RefNode(ref)));
            root.add(group);
        });
        tree = new Tree(root);
        // tree properties
        tree.setToggleClickCount(0);
        tree.setCellRenderer(new FrameTreeRenderer());
        tree.setEditable(false);
        tree.setRootVisible(false);
        // Only RefNode selections navigate; selecting a category node does nothing. Navigation
        // runs later on the UI thread inside a write action, and only for elements that are
        // Navigatable and can navigate.
        tree.addTreeSelectionListener(e -> {
            var node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
            if (node instanceof RefNode refNode) {
                ApplicationManager.getApplication().invokeLater(() -> {
                    WriteAction.run(() -> {
                        PsiElement ref = (PsiElement) refNode.getUserObject();
                        if (ref instanceof Navigatable && ((Navigatable) ref).canNavigate()) {
                            ((Navigatable) ref).navigate(true);
                        }
                    });
                });
            }
        });
        // expand all groups
        this.expandChildren(root, new TreePath(root));
        // basic properties
        this.setBorder(null);
        this.setLayout(new BorderLayout());
        this.add(tree, BorderLayout.CENTER);
    }

    /**
     * Depth-first: expands this path, then each child's path extended by that child, so every
     * group ends expanded.
     */
    private void expandChildren(TreeNode node, TreePath path) {
        tree.expandPath(path);
        Enumeration<? extends TreeNode> e = node.children();
        while (e.hasMoreElements()) {
            TreeNode child = e.nextElement();
            expandChildren(child, path.pathByAddingChild(child));
        }
    }

    /**
     * group is the folder label and refs are the elements listed under it.
     */
    public record RefGroup(String group, List<PsiElement> refs) {
    }

    private static class CategoryNode extends DefaultMutableTreeNode {
        public CategoryNode(String category) {
            this.setUserObject(category);
        }
    }

    private static class RefNode extends DefaultMutableTreeNode {
        public RefNode(PsiElement element) {
            this.setUserObject(element);
        }
    }

    /**
     * Builds a fresh panel and label for every cell and ignores selection and focus state. Nodes
     * of neither kind, such as the root, render empty.
     */
    private static class FrameTreeRenderer extends DefaultTreeRenderer {
        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // set default
            var panel = new JBPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
            panel.setBorder(null);
            var label = new JBLabel();
            label.setBorder(null);
            panel.add(label);
            // set real value
            if (value instanceof CategoryNode group) {
                label.setText(group.getUserObject().toString());
                label.setIcon(Icons.FOLDER_ANY);
            } else if (value instanceof RefNode) {
                Object object = ((RefNode) value).getUserObject();
                if (object instanceof PsiElement) {
                    // The service lookup happens outside the read action; only the render call
                    // runs inside it.
                    var renderer = ServiceManager.getService(((PsiElement) object).getProject(), ILanguageService.class).renderer((PsiElement) object);
                    ReadAction.run(() -> renderer.render(label, object));
                }
            }
            return panel;
        }
    }
}
