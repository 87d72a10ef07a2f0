// Stand-in for IntelliJ IDEA: com.intellij.ui.treeStructure.Tree.
package com.intellij.ui.treeStructure;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/** A plain tree. */
public class Tree extends JTree {
    public Tree() {
        super();
    }

    public Tree(TreeNode root) {
        super(root);
    }

    public Tree(TreeModel model) {
        super(model);
    }
}
