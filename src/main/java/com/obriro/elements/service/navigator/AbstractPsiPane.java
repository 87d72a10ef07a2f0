/*
 * Swing tree panel that shows PSI elements under optional category or group nodes and jumps to an
 * element when its row is picked. Subclass constructors first fill the shared root with
 * CategoryNode, GroupNode or RefNode children, then call build. build wraps root in a tree,
 * expands every node once and places the tree in the panel. Selecting any row closes the
 * surrounding balloon through fade, and a reference row also navigates to its element first. A
 * renderer picks each row's text and icon by node type.
 */
package com.obriro.elements.service.navigator;

import com.obriro.elements.service.language.ElementRenderer;
import com.obriro.elements.service.language.ILanguageService;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.application.WriteIntentReadAction;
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

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.renderer.DefaultTreeRenderer;

public class AbstractPsiPane extends AbstractNavigatorPane {

    private Tree tree;
    /**
     * Created with the object so subclass constructors can add children before build; its label is
     * never shown because build hides the root.
     */
    protected DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");

    protected static class GroupNode extends DefaultMutableTreeNode {

        public GroupNode(String group) {
            super();
            setUserObject(group);
        }

    }

    protected static class CategoryNode extends DefaultMutableTreeNode {

        protected Icon icon;

        public CategoryNode(String category, Icon icon) {
            super();
            setUserObject(category);
            this.icon = icon;
        }

    }

    protected static class RefNode extends DefaultMutableTreeNode {

        public RefNode(PsiElement se) {
            super();
            setUserObject(se);
        }

    }

    protected void build() {
        tree = new Tree(root);
        // A click count of zero stops clicks from expanding or collapsing rows, so a click only
        // selects.
        tree.setToggleClickCount(0);
        tree.setCellRenderer(new FrameTreeRenderer());
        tree.setEditable(false);
        tree.setRootVisible(false);

        // Selecting a reference navigates to it and closes the popup
        tree.addTreeSelectionListener(e -> {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
            if (node instanceof RefNode sn) {
                PsiElement el = (PsiElement) sn.getUserObject();
                if (el instanceof Navigatable ne) {
                    // Navigation runs inside a write-intent read action, and only when the element
                    // reports it can navigate.
                    WriteIntentReadAction.run(() -> {
                            if (ne.canNavigate()) {
                                ne.navigate(true);
                            }
                    });
                }
            }
            // Runs for every selection, so picking a category or group row also closes the popup,
            // without navigating.
            fade();
        });

        // build must run after root is filled, since expansion only walks the nodes present at
        // this point.
        expandChildren(root, new TreePath(root));

        setBorder(null);
        setLayout(new BorderLayout());
        add(tree, BorderLayout.CENTER);
    }

    /**
     * Depth first: expands the given path, then recurses into each child with that child appended
     * to the path, so every branch below root ends up open.
     */
    private void expandChildren(TreeNode node, TreePath path) {
        tree.expandPath(path); // Expand the current node

        Enumeration<? extends TreeNode> children = node.children();
        while (children.hasMoreElements()) {
            TreeNode child = children.nextElement();
            expandChildren(child, path.pathByAddingChild(child)); // Recursively expand children
        }
    }

    private class FrameTreeRenderer extends DefaultTreeRenderer {

        @Override
        public Component getTreeCellRendererComponent(JTree t, Object v, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // A new zero-gap, left-aligned panel and label are built on each call; the selected,
            // expanded and focus flags are not used here.
            JBPanel p = new JBPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
            p.setBorder(null);
            JBLabel l = new JBLabel();
            l.setBorder(null);
            p.add(l);
            if (v instanceof CategoryNode cn) {
                l.setText(cn.getUserObject().toString());
                l.setIcon(cn.icon);
            } else if (v instanceof GroupNode cn) {
                l.setText(cn.getUserObject().toString());
                l.setIcon(Icons.FOLDER_ANY);
            } else if (v instanceof RefNode) {
                Object pe = ((RefNode) v).getUserObject();
                if (pe instanceof PsiElement psi) {
                    // Reference text and icon come from the language service's renderer for the
                    // element's project; any exception is printed and the row keeps an empty
                    // label.
                    try {
                        WriteIntentReadAction.run(() -> {
                            ElementRenderer renderer = ((ILanguageService) ServiceManager.getService(psi.getProject(), ILanguageService.class)).renderer(psi);
                            renderer.render(l, pe);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return p;
        }
    }
}
