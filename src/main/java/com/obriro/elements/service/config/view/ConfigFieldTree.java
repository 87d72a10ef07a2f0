/*
 * Shows string configuration entries in a tree whose rows can be edited inline.
 * ConfigStringTreeNode holds the current text and the value last loaded or saved, and save writes
 * it through cc for every non-group node in a subtree. ConfigCellEditor asks cc for a
 * TreeConfigField for string nodes, commits when the text field loses focus, and writes the text
 * into the node. ConfigCellRenderer asks cc for labels on string nodes, shows
 * ConfigCheckTree.ConfigTreeNode rows as folder labels and draws anything else as "root".
 */
package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigContent;
import com.obriro.elements.utils.Icons;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Collection;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Objects;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;

public class ConfigFieldTree extends AbstractConfigTree {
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
        cc.addToConfigFieldTree(this, oc);
    }

    @Override
    public void addGroupedData(Collection oc) {
        cc.addToConfigFieldTreeGrouped(this, oc);
    }

    /**
     * <p>树形节点模型
     * <p>保存字符串类型配置值的节点，可保存、重置并判断是否有修改
     */
    public static class ConfigStringTreeNode extends Configurable.ComparableTreeNode implements Configurable {
        private transient ConfigContent cc;
        /**
         * May hold null from the constructor or setValue; getValue then substitutes "".
         */
        private String value;
        private String previousValue;
        private String group;

        /**
         * previousValue starts equal to value, so a new node is unmodified.
         */
        public ConfigStringTreeNode(ConfigContent cc, Object o, String value) {
            super(o);
            this.cc = cc;
            this.value = value;
            previousValue = value;
        }

        public ConfigStringTreeNode(ConfigContent cc, Object o, String value, String group) {
            this(cc, o , value);
            this.group = group;
        }

        /**
         * The "" fallback applies only here. isModified compares the raw fields, so a node built
         * with null whose field is committed empty becomes modified ("" versus null).
         */
        public String getValue() {
            if(value != null) {
                return value;
            }
            return "";
        }

        public void setValue(String value) {
            // previousValue keeps the value last loaded or saved, however often the field is
            // edited. isModified and reset compare against that.
            this.value = value;
        }

        @Override
        public void save() {
            // Group nodes (String user object) are not persisted. After saving, isModified
            // reports false until the next edit.
            if(!(getUserObject() instanceof String)) {
                cc.saveString(getUserObject(), getValue());
                // The saved text is getValue(), but previousValue takes the raw field, which keeps
                // a later isModified check consistent with value.
                previousValue = value;
            }
            // Children are saved whether or not this node is a group, so saving a group node
            // persists its whole subtree.
            Enumeration<TreeNode> ne = children();
            TreeNode n;
            while(ne.hasMoreElements()) {
                n = ne.nextElement();
                if(n instanceof ConfigStringTreeNode) {
                    ((ConfigStringTreeNode)n).save();
                }
            }
        }

        /**
         * 字符串配置节点没有选择状态，故此处无效实现
         * @param selection 选择状态
         */
        @Override
        public void setAllSelection(boolean selection) {
            //无效实现
        }

        @Override
        public boolean isModified() {
            return !Objects.equals(value, previousValue);
        }

        @Override
        public void reset() {
            // Only this node is restored; unlike save, this does not recurse into the children.
            value = previousValue;
        }
    }

    public static class TreeConfigField extends JPanel {
        private JLabel lab;
        private JTextField field;
        JTree cft;

        public TreeConfigField(JTree cft) {
            this.cft = cft;
            // The label and then the text field are laid out left to right from the leading edge.
            setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0)); //水平间隔和垂直间隔均为0
            setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            lab = new JLabel();
            add(lab);
            field = new JTextField();
            add(field);
        }

        @Override
        public Dimension getPreferredSize() {
            // The width follows the tree's current width minus 50, and the height is fixed. For
            // example, a 400-pixel tree gives 350 by 22, and a tree not yet laid out (width 0)
            // gives -50.
            return new Dimension(cft.getWidth() - 50, 22);
        }

        public JLabel getLabel() { return lab; }

        public JTextField getField() { return field; }
    }

    /**
     * 默认渲染器类，实现{@link TreeCellRenderer}
     * <p>根据每一个单元格的不同类型做出不同的渲染效果：
     * 字符串配置节点{@link ConfigStringTreeNode}由配置内容生成标签；
     * {@link ConfigCheckTree.ConfigTreeNode}节点显示为带文件夹图标的标签；其余显示为根节点标签
     */
    protected class ConfigCellRenderer implements TreeCellRenderer {
        private ConfigContent cc;

        public ConfigCellRenderer(ConfigContent cc) {
            this.cc = cc;
        }

        @Override
        public Component getTreeCellRendererComponent( JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            if(value instanceof ConfigStringTreeNode) {
                ConfigStringTreeNode ctn = (ConfigStringTreeNode)value;
                return cc.createTreeConfigLabel(ctn);
            } else if (value instanceof ConfigCheckTree.ConfigTreeNode) {
                ConfigCheckTree.ConfigTreeNode treeNode = (ConfigCheckTree.ConfigTreeNode)value;
                JLabel jl = new JLabel(treeNode.getUserObject().toString());
                jl.setIcon(Icons.FOLDER_ANY);
                return jl;
            } else {
                return new JLabel("root");
            }
        }
    }

    protected class ConfigCellEditor extends AbstractCellEditor implements TreeCellEditor {
        private Component editor;
        private transient Object node;

        public boolean shouldSelectCell(EventObject anEvent) {
            // Starting an edit does not move the tree's selection to the edited row.
            return false; //不允许选中
        }

        @Override
        public Component getTreeCellEditorComponent( JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
            if(!(value instanceof ConfigStringTreeNode)) {
                // Any node that is not a ConfigStringTreeNode gets no editing component.
                return null; //仅对字符串配置节点做编辑
            }
            node = value;
            editor = cc.createTreeConfigField(tree, (ConfigStringTreeNode)value);
            FocusListener fl = new FocusListener() {
                @Override
                public void focusGained(FocusEvent e) {
                    //啥也不做
                }
                @Override
                public void focusLost(FocusEvent e) {
                    // Leaving the text field commits the edit, which makes the tree ask
                    // getCellEditorValue for the typed text.
                    if (stopCellEditing()) {
                        fireEditingStopped();
                    }
                }
            };
            // The focus listener is attached only when cc returns a TreeConfigField; any other
            // component is returned without it.
            if(editor instanceof TreeConfigField) {
                ((TreeConfigField)editor).getField().addFocusListener(fl);
            }
            return editor;
        }

        @Override
        public Object getCellEditorValue() {
            if(editor instanceof TreeConfigField) {
                // The text is stored in the node through setValue, and the node's user object, not
                // the text, is returned as the edited value, so the node keeps its user object.
                String value = ((TreeConfigField)editor).getField().getText();
                if(node instanceof ConfigStringTreeNode) {
                    ConfigStringTreeNode ctn = (ConfigStringTreeNode)node;
                    ctn.setValue(value);
                    return ((ConfigStringTreeNode)node).getUserObject();
                }
            }
            return null;
        }
    }
}
