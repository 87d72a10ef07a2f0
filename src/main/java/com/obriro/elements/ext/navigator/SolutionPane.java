/*
 * Shows solution roles as a flat, sorted list in a tree whose root is hidden, and selecting one
 * focuses the "Solutions" tool window on that role. The constructor wraps each role in a
 * SolutionNode, which computes its label and icon once from the role's ISolution stack.
 * SolutionRenderer only draws those stored values. Every role passed in must have an ISolution
 * stack.
 */
package com.obriro.elements.ext.navigator;

import com.obriro.elements.ext.stack.StackGroups;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.navigator.AbstractNavigatorPane;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.view.ViewService;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.ui.components.JBLabel;
import com.intellij.ui.treeStructure.Tree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.jdesktop.swingx.renderer.DefaultTreeRenderer;

public class SolutionPane extends AbstractNavigatorPane {
    private Tree tree;

    public SolutionPane(Project project, Set<RoledPsiElement> rs) {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
        List<SolutionNode> sn = new ArrayList<>();
        rs.forEach(r -> sn.add(new SolutionNode(r)));
        // Sorting by label keeps roles of one group together, so "Web / Login" lands before "Web /
        // Logout".
        sn.sort(Comparator.comparing(o -> o.label));
        sn.forEach(n -> root.add(n));

        tree = new Tree(root);
        // A toggle click count of zero means clicking never expands or collapses a node, and this
        // flat list has nothing to expand anyway.
        tree.setToggleClickCount(0);
        tree.setCellRenderer(new SolutionRenderer());
        tree.setEditable(false);
        tree.setRootVisible(false);
        tree.addTreeSelectionListener(e ->{
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
            if(node instanceof SolutionNode snode){
                 // The solution is focused inside activate's callback, so it runs only after the
                 // tool window is active.
                 ToolWindowManager.getInstance(project)
                         .getToolWindow("Solutions")
                         .activate(()->ViewService.getInstance(project).focusSolutionOn((RoledPsiElement) snode.getUserObject()));
            }
            // fade() runs after every selection change, whether or not a SolutionNode was chosen.
            fade();
        });
        setBorder(null);
        setLayout(new BorderLayout());
        add(tree, BorderLayout.CENTER);
    }

    private static class SolutionNode extends DefaultMutableTreeNode {
        private String label;  // 节点名
        private Icon icon;     // 节点图标

        public SolutionNode(RoledPsiElement rpe) {
            super(rpe);
            // The label is the stack's group, a slash, then its title, so group "Web" and title
            // "Login" give "Web / Login".
            label = StackGroups.group((ISolution)rpe.stack()) + " / "+ rpe.stack().title();
            icon = StackGroups.single((ISolution)rpe.stack());
        }
    }

    private static class SolutionRenderer extends DefaultTreeRenderer{
        @Override
        public Component getTreeCellRendererComponent(JTree t, Object v, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // Builds a fresh label on each call, and any value other than a SolutionNode renders
            // as an empty label.
            JBLabel l = new JBLabel();
            if(v instanceof SolutionNode sn) {
                l.setText(sn.label);
                l.setIcon(sn.icon);
            }
            return l;
        }
    }
}
