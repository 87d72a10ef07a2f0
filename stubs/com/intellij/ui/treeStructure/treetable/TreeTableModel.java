// Stand-in for IntelliJ IDEA: com.intellij.ui.treeStructure.treetable.TreeTableModel.
package com.intellij.ui.treeStructure.treetable;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/** A tree model whose nodes have column values, for a tree table. */
public interface TreeTableModel extends TreeModel {
    int getColumnCount();

    String getColumnName(int column);

    Class getColumnClass(int column);

    Object getValueAt(Object node, int column);

    boolean isCellEditable(Object node, int column);

    void setValueAt(Object value, Object node, int column);

    void setTree(JTree tree);
}
