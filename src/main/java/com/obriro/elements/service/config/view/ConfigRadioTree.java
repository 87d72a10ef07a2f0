/*
 * Shows boolean config options as a Swing tree of radio-button rows. ConfigContent fills the tree
 * with ConfigRadioTreeNode entries, and the renderer asks it to build each row's panel. The editor
 * reuses that rendered panel and ends editing as soon as the radio's state changes. It then copies
 * the radio state into the node and clears the node's siblings, which gives radio-group behaviour
 * within each parent. Each node remembers its starting value so isModified and reset compare
 * against it, and save walks the subtree writing values back through ConfigContent.
 */
package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigContent;
import com.intellij.util.ui.components.BorderLayoutPanel;

import java.awt.Component;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.Enumeration;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;

public class ConfigRadioTree extends AbstractConfigTree implements Configurable {

    @Override
    public TreeCellEditor createTreeCellEditor() {
        return new ConfigCellEditor();
    }

    @Override
    public TreeCellRenderer createTreeCellRenderer(ConfigContent cc) {
        return new ConfigCellRenderer(cc);
    }

    @Override
    public void addData(Collection oc) {
        cc.addToConfigRadioTree(this, oc);
        tree.setRowHeight(24);
    }

    @Override
    public void addGroupedData(Collection oc) {
        // Grouped and flat data load the same way in this view.
        addData(oc);
    }

    public static class ConfigRadioTreeNode extends Configurable.ComparableTreeNode implements Configurable {
        private transient ConfigContent cc;
        private Boolean value;
        private Boolean startValue;

        public ConfigRadioTreeNode (ConfigContent cc, Object o, Boolean value) {
            super(o);
            this.cc = cc;
            // A null value counts as false, and value and startValue always start equal, so a new
            // node is never reported as modified.
            if (value != null) {
                this.value = value;
                this.startValue = value;
            }
            else {
                this.value = false;
                this.startValue = false;
            }
        }

        public Boolean getValue() {
            if (value != null)
                return value;
            else
                return false;
        }

        public void setValue(boolean value) {
            this.value = value;
        }

        /**
         * Sets every ConfigRadioTreeNode sibling under the same parent to false and leaves this
         * node's own value alone. The editor calls it right after setValue, so only the edited
         * node can stay true among its siblings. The node must have a parent.
         */
        public void wasSelected() {
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode)this.getParent();
            Enumeration<TreeNode> children = parent.children();
            while (children.hasMoreElements()) {
                TreeNode n = children.nextElement();
                if (n instanceof ConfigRadioTreeNode && n != this) {
                    ((ConfigRadioTreeNode)n).setValue(false);
                }
            }
        }

        public void save() {
            // String user objects are skipped and only other user objects are stored through
            // saveBoolean. Children are then saved recursively, so calling save on a top node
            // writes the whole subtree.
            if (!(this.getUserObject() instanceof String))
                cc.saveBoolean(this.getUserObject(), this.getValue());
            Enumeration<TreeNode> ne = this.children();
            while (ne.hasMoreElements()) {
                TreeNode n = ne.nextElement();
                if (n instanceof ConfigRadioTreeNode) {
                    ((ConfigRadioTreeNode)n).save();
                }
            }
        }

        public void setAllSelection(boolean selection) {

        }

        @Override
        public boolean isModified() {
            // value is never null here, because the constructor replaces null with false and
            // setValue takes a primitive.
            return !value.equals(startValue);
        }
        @Override
        public void reset() {
            value = startValue;
        }
    }

    /**
     * Row widget: a radio button on the left and an icon-and-text label filling the rest.
     */
    public static class TreeConfigRadio extends BorderLayoutPanel {
        private JRadioButton rb;
        private JLabel lab;

        public TreeConfigRadio(ConfigRadioTreeNode ctn){
            rb = new JRadioButton();
            this.addToLeft(rb);
            lab = new JLabel();
            this.addToCenter(lab);
        }
        public void setIcon(Icon icon) {
            this.lab.setIcon(icon);
        }
        public void setText(String title) {
            this.lab.setText(title);
        }
        public void setSelected(boolean isSelected) {
            this.rb.setSelected(isSelected);
        }
        public JRadioButton getRadio() {
            return rb;
        }
    }

    protected class ConfigCellRenderer implements TreeCellRenderer {

        private ConfigContent cc;

        public ConfigCellRenderer(ConfigContent cc) {
            this.cc = cc;
        }

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                      boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // Anything that is not a radio node, such as the root, is drawn as a plain "root"
            // label.
            if(value instanceof ConfigRadioTreeNode ) {
                ConfigRadioTreeNode ctn = (ConfigRadioTreeNode)value;
                return cc.createTreeConfigRadio(ctn);
            }
            return new JLabel("root");
        }
    }

    protected class ConfigCellEditor extends AbstractCellEditor implements TreeCellEditor {

        private Component editor;
        private transient Object node;

        /**
         * Editing reuses the renderer's component, drawn as selected and focused. The item
         * listener makes any change of the radio's state stop editing at once, which leads the
         * tree to read getCellEditorValue.
         */
        public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
            node = value;
            editor = tree.getCellRenderer().getTreeCellRendererComponent(tree, value, true, expanded, leaf, row, true);
            ItemListener itemListener = itemEvent -> {
                if (stopCellEditing()) {
                    fireEditingStopped();
                }
            };
            if (editor instanceof TreeConfigRadio) {
                ((TreeConfigRadio)editor).getRadio().addItemListener(itemListener);
            }
            return editor;
        }
        public Object getCellEditorValue() {
            // Copies the radio's selected state into the edited node, clears its siblings and
            // returns the node's user object. If the component or the node is of another type, it
            // returns null and changes no node.
            if (editor instanceof TreeConfigRadio) {
                boolean value = ((TreeConfigRadio)editor).getRadio().isSelected();
                if (node instanceof ConfigRadioTreeNode) {
                    ConfigRadioTreeNode ctn = (ConfigRadioTreeNode)node;
                    ctn.setValue(value);
                    ctn.wasSelected();
                    return ctn.getUserObject();
                }
            }
            return null;
        }
    }
}
