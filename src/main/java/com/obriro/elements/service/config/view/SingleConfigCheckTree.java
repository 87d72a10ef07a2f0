/*
 * Check tree in which a click replaces the selection: the editor calls setAllSelection(false) on
 * the tree, then flips the clicked node's stored value. Grouped data is loaded through
 * addToConfigCheckTreeGroupedDeselected. The renderer draws String user objects as plain labels
 * and other nodes as check rows that ConfigContent builds with the tree's viewType.
 */
package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigContent;
import com.obriro.elements.service.config.ConfigGroupRenderer;

import java.awt.Component;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

public class SingleConfigCheckTree extends ConfigCheckTree {

    @Override
    public TreeCellEditor createTreeCellEditor() {
        return new SingleConfigCellEditor();
    }

    @Override
    public TreeCellRenderer createTreeCellRenderer(ConfigContent cc) {
        return new SingleConfigCellRenderer(cc);
    }

    public void addGroupedData(Collection oc) {
        cc.addToConfigCheckTreeGroupedDeselected(this, oc);
    }

    protected class SingleConfigCellRenderer implements TreeCellRenderer {

        private ConfigContent cc;
        private Map<String, ConfigGroupRenderer> grm;

        public SingleConfigCellRenderer(ConfigContent cc) {
            this.cc = cc;
            this.grm = new HashMap<>();
        }

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                      boolean expanded, boolean leaf, int row, boolean hasFocus) {
            if(value instanceof ConfigCheckTree.ConfigTreeNode ) {
                ConfigCheckTree.ConfigTreeNode ctn = (ConfigCheckTree.ConfigTreeNode)value;
                if(ctn.getUserObject() instanceof String) {
                    return new JLabel(ctn.getUserObject().toString());
                }
                else
                    return cc.createTreeConfigCheck(ctn, viewType);
            }
            return new JLabel("root");
        }
    }

    protected class SingleConfigCellEditor extends AbstractCellEditor implements TreeCellEditor {

        private Component editor;
        private transient Object node;

        /**
         * The renderer's component is reused as the editor. Any change of its check box's state
         * stops editing at once, so the tree reads getCellEditorValue.
         */
        public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
            node = value;
            editor = tree.getCellRenderer().getTreeCellRendererComponent(tree, value, true, expanded, leaf, row, true);
            ItemListener itemListener = itemEvent -> {
                if (stopCellEditing()) {
                    fireEditingStopped();
                }
            };
            if (editor instanceof ConfigCheckTree.TreeConfigCheck) {
                ((TreeConfigCheck)editor).getCheck().addItemListener(itemListener);
            }

            return editor;
        }

        /**
         * The new value comes from the node, not the check box, and the old value is read first
         * because setAllSelection(false) may change it. A node that was true ends false, and one
         * that was false ends true. repaint redraws rows whose values changed without being
         * edited. Returns the user object, or null for other component or node types.
         */
        public Object getCellEditorValue() {
            if (editor instanceof ConfigCheckTree.TreeConfigCheck) {
                if (node instanceof ConfigCheckTree.ConfigTreeNode) {
                    ConfigCheckTree.ConfigTreeNode ctn = (ConfigCheckTree.ConfigTreeNode)node;
                    boolean value = ctn.getValue();
                    setAllSelection(false);
                    ctn.setValue(!value);
                    tree.repaint();
                    return ctn.getUserObject();
                }
            }
            return null;
        }

    }
}
