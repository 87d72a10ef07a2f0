/*
 * Shows configuration entries as a tree meant only for display. addData lets cc fill the tree,
 * then removes row selection. ConfigTreeNode implements Configurable with no-op save, reset and
 * setAllSelection and never reports changes. ConfigCellRenderer asks cc for a label for each
 * ConfigTreeNode and draws any other value as "root".
 */
package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigContent;

import java.awt.Component;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

public class ConfigPlainTree extends AbstractConfigTree implements Configurable {
    @Override
    public TreeCellEditor createTreeCellEditor() {
        return null;
    }

    @Override
    public TreeCellRenderer createTreeCellRenderer(ConfigContent cc) {
        return new ConfigCellRenderer(cc);
    }

    @Override
    public void addData(Collection oc) {
        cc.addToConfigPlainTree(this, oc);
        // Passing null to JTree.setSelectionModel installs an empty selection model, so rows of
        // this tree cannot be selected.
        tree.setSelectionModel(null);
    }

    @Override
    public void addGroupedData(Collection oc) {

    }

    /**
     * <p>树形节点模型
     * <p>仅用于展示的节点，不保存任何配置值
     */
    public static class ConfigTreeNode extends ComparableTreeNode implements Configurable {
        private transient ConfigContent cc;
        private String group;

        public ConfigTreeNode(ConfigContent cc, Object o) {
            super(o);
            this.cc = cc;
        }

        @Override
        public void save() {
            //啥也不做
        }

        @Override
        public void setAllSelection(boolean selection) {
            //啥也不做
        }

        /**
         * Always false, so this tree contributes no pending changes to its owner's save or reset
         * checks.
         */
        @Override
        public boolean isModified() {
            return false;
        }

        @Override
        public void reset() {
            //啥也不做
        }
    }

    public static class TreeConfigLabel extends JLabel {
        public TreeConfigLabel(ConfigTreeNode ctn) {
        }
    }

    /**
     * 主要作用是按照{@link TreeCellRenderer#getTreeCellRendererComponent(JTree, Object, boolean, boolean, boolean, int, boolean)}生成具有不同样式的图形单元格
     */
    protected class ConfigCellRenderer implements TreeCellRenderer {
        private ConfigContent cc;

        public ConfigCellRenderer(ConfigContent cc) {
            this.cc = cc;
        }

        @Override
        public Component getTreeCellRendererComponent( JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // ConfigTreeNode rows get their label from cc; anything else, such as the root, gets a
            // plain "root" label.
            if(value instanceof ConfigTreeNode) {
                ConfigTreeNode ctn = (ConfigTreeNode)value;
                return cc.createTreeConfigLabel(ctn);
            } else {
                return new JLabel("root");
            }
        }
    }
}
