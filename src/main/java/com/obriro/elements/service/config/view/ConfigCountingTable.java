/*
 * Shows configuration entries in a two-column tree table: the first column is a three-state check
 * box with a label, and the second is a count. addData and addGroupedData hand the collection to
 * cc. prepareTable then builds a fresh CountingTable over a CountingTreeTableModel rooted at
 * getRootNode() and places it in sp. The model forwards every cell read and write to
 * ConfigCountingTreeNode, which keeps a current and a start selection. ConfigCountingCellRenderer
 * asks cc for each cell component. A click in column 0 goes through ConfigCellEditor, which
 * toggles the node, passes the change to direct children for String group nodes and fires a table
 * change so the parent sums repaint.
 */
package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigContent;
import com.obriro.elements.service.config.ConfigGroupRenderer;
import com.intellij.util.ui.ThreeStateCheckBox;
import com.intellij.util.ui.UIUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.treetable.DefaultMutableTreeTableNode;
import org.jdesktop.swingx.treetable.DefaultTreeTableModel;
import org.jdesktop.swingx.treetable.MutableTreeTableNode;
import org.jdesktop.swingx.treetable.TreeTableModel;
import org.jdesktop.swingx.treetable.TreeTableNode;

/**
 * <p>此类提供具有复选框的且可计数的树形表格
 * <p>分为带“分组”和不带“分组”效果
 * <p>带“分组”效果的节点（用户对象为字符串）使用{@link ConfigGroupRenderer}映射进行渲染
 * <p>表格的每一个节点分为复选框列和计数标签列，计数列分为叶子节点计数和父节点中已勾选子节点计数之和两种情况
 */
public class ConfigCountingTable extends AbstractConfigTable {
    @Override
    public TableCellEditor createTableCellEditor() {
        // No table-wide editor is supplied here; CountingTable.getCellEditor returns a
        // ConfigCellEditor for column 0 and leaves other columns to JXTreeTable.
        return null;
    }

    @Override
    public TreeCellRenderer createTreeCellRenderer(ConfigContent cc) {
        return new ConfigCountingCellRenderer(cc);
    }

    @Override
    public TreeTableModel createTreeTableModel(DefaultMutableTreeTableNode root) {
        // The model does not take the passed node as its root; its constructor reads the root from
        // getRootNode().
        return new CountingTreeTableModel();
    }

    /**
     * cc acts on the collection before prepareTable runs, so whatever it puts under the root is
     * present when the new model and table are built. The fresh table then replaces whatever sp
     * was showing.
     */
    public void addData(Collection oc) {
        cc.addToConfigCheckCountingTable(this, oc);
        prepareTable();
        sp.setViewportView(table);
    }

    /**
     * Same sequence as addData, but cc's grouped variant is used; rows whose user object is a
     * String are later drawn as group rows by ConfigCountingCellRenderer.
     */
    public void addGroupedData(Collection oc) {
        cc.addToConfigCheckCountingTableGrouped(this, oc);
        prepareTable();
        sp.setViewportView(table);
    }

    /**
     * Each call creates a new CountingTable, so the previous table, its highlighter and its
     * renderer are dropped; callers must re-set the viewport, as addData and addGroupedData do.
     */
    protected void prepareTable() {
        table = new CountingTable(createTreeTableModel(root));
        table.setRowMargin(-1);
        // Setting preferred, max and min width all to 80 pins the count column at exactly 80
        // pixels, leaving the rest of the width to the check box column.
        table.getColumn(1).setPreferredWidth(80);
        table.getColumn(1).setMaxWidth(80);
        table.getColumn(1).setMinWidth(80);
        // Hiding the root and removing the header leaves only the child rows visible; this is also
        // why the highlighter's cast never meets the root row.
        table.setRootVisible(false);
        table.setTableHeader(null);
        // This renderer draws column 0 for display and is reused by ConfigCellEditor to build the
        // editing component, so both look alike.
        table.setTreeCellRenderer(createTreeCellRenderer(cc));
    }

    /**
     * <p>表格实现类，不同之处在于重写{@link JXTreeTable#getCellEditor(int, int)}自定义编辑器
     */
    protected class CountingTable extends JXTreeTable {
        public CountingTable(TreeTableModel treeModel) {
            super(treeModel);
            addColorHighlighter();
        }

        /**
         * A new ConfigCellEditor is created for every request, so its node field belongs to a
         * single edit and is never shared between rows.
         */
        @Override
        public TableCellEditor getCellEditor(int row, int column) {
            return column == 0 ? new ConfigCellEditor() : super.getCellEditor(row, column);
        }

        private void addColorHighlighter() {
            // For each painted cell, the predicate looks up the row's node and asks
            // shouldHighlight. Matching cells get the panel background, and the foreground
            // argument is null.
            ColorHighlighter highlighter = new ColorHighlighter(
                (component, componentAdapter) -> {
                    JXTreeTable.TreeTableDataAdapter data = (JXTreeTable.TreeTableDataAdapter)componentAdapter;
                    // The cast requires every visible row to hold a ConfigCountingTreeNode; the
                    // root, which the renderer treats as a possibly different type, is not shown.
                    ConfigCountingTreeNode node = (ConfigCountingTreeNode)data.getTreeTable().getPathForRow(componentAdapter.row).getLastPathComponent();
                    return node.shouldHighlight(componentAdapter.column);
                },
                UIUtil.getPanelBackground(), null);
            addHighlighter(highlighter);
        }
    }

    /**
     * <p>树形表格节点模型
     * <br>此类节点增加对表格计数列的统计
     * <br>注意：表格只允许两列展示：第一列为“bool值”复选框和标签，第二列为数值统计；
     * <br>统计方式：1.若此节点是叶子节点，已勾选时返回其计数，未勾选时返回“-”；2.否则返回此节点已勾选子节点的计数之和
     */
    public static class ConfigCountingTreeNode extends Configurable.ComparableTreeTableNode implements Configurable {
        /**
         * Used only by save, to persist this node's state.
         */
        private ConfigContent cc;
        private Boolean value;
        /**
         * Selection at construction or at the last save; reset restores it and isModified compares
         * against it.
         */
        private Boolean startValue;
        /**
         * The node's own count, shown only while a leaf is checked and summed by a parent over its
         * checked children.
         */
        protected int count;
        private String group;

        /**
         * A null initial value becomes false for both value and startValue, so a new node starts
         * unmodified. For example, (cc, o, null, 7) gives an unchecked leaf that displays "-".
         */
        public ConfigCountingTreeNode(ConfigContent cc, Object o, Boolean value, int count) {
            super(o);
            this.cc = cc;
            if(value != null) {
                this.value = value;
                startValue = value;
            } else {
                this.value = false;
                startValue = false;
            }
            this.count = count;
        }

        /**
         * Builds the text for column 1 from the current check states of this node and its direct
         * children; it is recomputed on every read, so it only refreshes when the table repaints.
         */
        public String getCount() {
            if(isLeaf()) { //若叶子节点，直接根据当前状态判断是否返回选中项目总数
                if(getValue()) {
                    return "" + count;
                } else {
                    return "-";
                }
            } else { //若父节点及空节点，遍历子节点值并统计
                // Sum over direct children only. For example, checked children with counts 3 and 2
                // plus an unchecked child with 5 give "5"; this node's own check state and count
                // are ignored.
                int gCount = 0;
                Enumeration<? extends MutableTreeTableNode> cl = children();
                ConfigCountingTreeNode c = null;
                while(cl.hasMoreElements()) {
                    MutableTreeTableNode n = cl.nextElement();
                    if(n instanceof ConfigCountingTreeNode) {
                        c = (ConfigCountingTreeNode)n;
                        if(c.getValue()) {
                            // This reads the child's count field, not its getCount(), so a checked
                            // child that has children of its own contributes its field value, not
                            // the sum of its children.
                            gCount += c.count;
                        }
                    }
                }
                return "" + gCount;
            }
        }

        public Boolean getValue() {
            if(value != null) {
                return value;
            }
            return false;
        }

        /**
         * Changes only this node: children, startValue and the table are untouched, so callers
         * such as ConfigCellEditor must fire the table update themselves.
         */
        public void setValue(boolean value) { this.value = value; }

        public String getGroup() { return group; }

        /**
         * A node with no children reports false. Otherwise every child is cast, so all children
         * must be ConfigCountingTreeNode instances.
         */
        public boolean isAllChildrenSelected() {
            Enumeration<? extends MutableTreeTableNode> ne = children();
            if(!ne.hasMoreElements()) {
                return false;
            }
            ConfigCountingTreeNode n;
            while(ne.hasMoreElements()) {
                n = (ConfigCountingTreeNode)ne.nextElement();
                if(!n.getValue()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 改变子节点选中情况
         * 【注意】此方法只修改直接子节点的选择情况，不会递归到更深层节点
         * 若要控制配置选择情况，使用{@link Configurable#setAllSelection(boolean)}
         * @param selection 结果状态
         */
        public void changeChildSelection(boolean selection) {
            Enumeration<? extends MutableTreeTableNode> ne = children();
            ConfigCountingTreeNode n;
            while(ne.hasMoreElements()) { //遍历子节点并对每一个子节点修改选择状态
                n = (ConfigCountingTreeNode)ne.nextElement();
                n.setValue(selection);
            }
        }

        /**
         * Counts how many direct children are checked, not the sum of their counts. For example,
         * children with counts 4, 9 and 1, of which two are checked, give 2.
         */
        public int getSelectedCount() {
            int sc = 0;
            Enumeration<? extends MutableTreeTableNode> ne = children();
            MutableTreeTableNode n;
            while(ne.hasMoreElements()) {
                n = ne.nextElement();
                if(n instanceof ConfigCountingTreeNode && ((ConfigCountingTreeNode)n).getValue()) {
                    sc++;
                }
            }
            return sc;
        }

        /**
         * <p>计数列是否需要高亮显示：
         * <br>当叶子节点时：无需高亮；
         * <br>当非叶子节点时：需要高亮
         * @param column 列属性索引
         * @return 是否需要高亮显示，true：高亮显示；false：不需要高亮显示
         */
        public boolean shouldHighlight(int column) {
            if(column == 1 && !isLeaf()) {
                return true;
            }
            return false;
        }

        /**
         * Group nodes (String user object) are not written through cc and keep their startValue.
         * The walk then descends into every ConfigCountingTreeNode child, so saving the root saves
         * the whole tree.
         */
        @Override
        public void save() {
            if(!(getUserObject() instanceof String)) {
                cc.saveBoolean(getUserObject(), getValue());
                startValue = getValue();
            }
            Enumeration<? extends MutableTreeTableNode> ne = children();
            MutableTreeTableNode n;
            while(ne.hasMoreElements()) {
                n = ne.nextElement();
                if(n instanceof ConfigCountingTreeNode) {
                    ((ConfigCountingTreeNode)n).save();
                }
            }
        }

        /**
         * Unlike changeChildSelection, this sets this node and recursively every descendant that
         * is a ConfigCountingTreeNode.
         */
        @Override
        public void setAllSelection(boolean selection) {
            setValue(selection);
            Enumeration<? extends MutableTreeTableNode> ne = children();
            MutableTreeTableNode n;
            while(ne.hasMoreElements()) {
                n = ne.nextElement();
                if(n instanceof ConfigCountingTreeNode) {
                    ((ConfigCountingTreeNode)n).setAllSelection(selection);
                }
            }
        }

        /**
         * 验证节点值是否有修改
         * @return 叶子节点值或任一子节点有修改时为true
         */
        @Override
        public boolean isModified() {
            boolean isModified;
            if(isLeaf()) {
                // value is never null here, because the constructor and setValue(boolean) both
                // store non-null Booleans.
                isModified = !value.equals(startValue);
                return isModified;
            } else {
                // A non-leaf ignores its own value and returns true at the first modified
                // descendant. A group toggled back and forth with its children therefore reads as
                // unmodified.
                Enumeration<? extends MutableTreeTableNode> ne = children();
                MutableTreeTableNode n;
                while(ne.hasMoreElements()) {
                    n = ne.nextElement();
                    if(n instanceof ConfigCountingTreeNode) {
                        isModified = ((ConfigCountingTreeNode)n).isModified();
                        if(isModified) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }

        @Override
        public void reset() {
            // Restores only this node; unlike save and setAllSelection, it does not walk the
            // children.
            value = startValue;
        }

        @Override
        public boolean getAllowsChildren() {
            // Every node accepts children, so a leaf only means a node that currently has none.
            return true;
        }

        @Override
        public int getColumnCount() {
            // Must agree with CountingTreeTableModel.getColumnCount, which is also 2.
            return 2;
        }

        @Override
        public boolean isEditable(int column) { //只有第一列可修改
            if(column == 0) {
                return true;
            }
            return false;
        }

        @Override
        public Object getValueAt(int column) {
            if(column == 0) {
                // Column 0 yields the Boolean state and column 1 the count text from getCount.
                return value;
            } else if(column == 1) {
                return getCount();
            }
            return null; //其他列无值
        }

        @Override
        public void setValueAt(Object aValue, int column) {
            if(column == 0) {
                // The cast and unboxing require a Boolean; a null aValue would fail when unboxed
                // for setValue(boolean). Writes to other columns are ignored.
                setValue((Boolean)aValue);
            }
        }
    }

    /**
     * 树型表格模型类，以当前表格的根节点为根，共两列，每列的值由节点的{@link #getValueAt(Object, int)}和{@link #setValueAt(Object, Object, int)}读写
     */
    protected class CountingTreeTableModel extends DefaultTreeTableModel implements com.intellij.ui.treeStructure.treetable.TreeTableModel {
        /**
         * The root is read once, when the model is created, so the model shows whatever
         * getRootNode returns at the moment prepareTable runs.
         */
        public CountingTreeTableModel() {
            setRoot(getRootNode());
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int column) {
            return "";
        }

        @Override
        public void setTree(JTree tree) {
            //没必要
        }

        @Override
        public Class getColumnClass(int column) {
            // Column 1 is Object because getCount returns a String.
            if(column == 0) {
                return Boolean.class;
            } else if(column == 1) {
                return Object.class;
            }
            return null;
        }

        @Override
        public boolean isCellEditable(Object node, int column) {
            // Mirrors ConfigCountingTreeNode.isEditable: only column 0 can be edited.
            if(column > 0) {
                return false;
            } //否则可编辑
            return true;
        }

        @Override
        public Object getValueAt(Object node, int column) {
            // Every node in the tree must extend Configurable.ComparableTreeTableNode, because
            // reads and writes are forwarded to the node's own getValueAt and setValueAt.
            return ((Configurable.ComparableTreeTableNode)node).getValueAt(column);
        }

        @Override
        public void setValueAt(Object aValue, Object node, int column) {
            ((Configurable.ComparableTreeTableNode)node).setValueAt(aValue, column);
        }

        @Override
        public TreeTableNode getRoot() {
            return (TreeTableNode)root;
        }

        @Override
        public Object getChild(Object parent, int index) {
            // These casts require each node to also be a javax.swing.tree.TreeNode, not only a
            // SwingX TreeTableNode.
            return ((TreeNode)parent).getChildAt(index);
        }

        @Override
        public int getChildCount(Object parent) {
            return ((TreeNode)parent).getChildCount();
        }

        @Override
        public boolean isLeaf(Object node) {
            return ((TreeNode)node).isLeaf();
        }

        @Override
        public void valueForPathChanged(TreePath path, Object newValue ) {
            // Replaces the node's user object directly and fires no model event.
            MutableTreeNode aNode=(MutableTreeNode)path.getLastPathComponent();
            aNode.setUserObject(newValue);
        }

        @Override
        public int getIndexOfChild(Object parent, Object child) {
            // Returns -1 for a null parent or child, as the TreeModel contract asks, instead of
            // casting.
            if(parent == null || child == null) {
                return -1;
            }
            return ((TreeNode)parent).getIndex((TreeNode)child);
        }
    }

    /**
     * 具有布局管理{@link BorderLayout}的组件，包含一个三态复选框{@link ThreeStateCheckBox}和一个标签
     */
    public static class TreeConfigCountingCheck extends JPanel {
        private ThreeStateCheckBox cb;
        private JLabel lab;

        public TreeConfigCountingCheck(ConfigCountingTreeNode node) {
            setLayout(new BorderLayout(5, 2)); //水平间隔和垂直间隔为5和2
            cb = new ThreeStateCheckBox();
            // The check box sits at the leading edge, and the label takes the remaining centre
            // space.
            add(cb, BorderLayout.BEFORE_LINE_BEGINS);
            lab = new JLabel();
            add(lab, BorderLayout.CENTER);
        }

        public void setIcon(Icon icon) {
            lab.setIcon(icon);
        }

        public void setText(String title) {
            lab.setText(title);
        }

        public void setSelected(boolean isSelected) {
            cb.setSelected(isSelected);
        }

        /**
         * Puts the box into its third, indeterminate state, which setSelected(boolean) cannot
         * express.
         */
        public void setHalfSelected() {
            cb.setState(ThreeStateCheckBox.State.DONT_CARE);
        }
    }

    /**
     * 渲染器类，实现{@link TreeCellRenderer}
     * 根据每一个单元格{@link ConfigCountingTreeNode}的不同类型做出不同的渲染效果，渲染分为两种情况
     * 情况一：分组节点。即：树状节点用户对象为字符串{@link String}
     * 情况二：其余配置节点
     */
    protected class ConfigCountingCellRenderer implements TreeCellRenderer {
        protected ConfigContent cc;
        /**
         * Created empty, kept for the renderer's lifetime and passed on every call for a group
         * row, so whatever cc stores in it persists across rows and repaints.
         */
        protected Map<String, ConfigGroupRenderer> grm;

        public ConfigCountingCellRenderer(ConfigContent cc) {
            this.cc = cc;
            grm = new HashMap<>();
        }

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // Group nodes (String user object) get cc's group check with grm, and other nodes get
            // cc's regular check with the enclosing table's viewType. Any other value, such as the
            // root, gets a plain "root" label.
            if(value instanceof ConfigCountingTreeNode) {
                ConfigCountingTreeNode ctn = (ConfigCountingTreeNode)value;
                if(ctn.getUserObject() instanceof String) {
                    return cc.createTableConfigCountingGroupCheck(ctn, grm);
                } else {
                    return cc.createTableConfigCountingCheck(ctn, viewType);
                }
            } else {
                return new JLabel("root");
            }
        }
    }

    /**
     * Edits column 0 by reusing the tree renderer's component; the actual toggle happens when the
     * table asks for the editor value.
     */
    protected class ConfigCellEditor extends AbstractCellEditor implements TableCellEditor {
        /**
         * Set in getTableCellEditorComponent and read in getCellEditorValue, so the table must
         * request the component before asking for the value.
         */
        private transient ConfigCountingTreeNode node;

        @Override
        public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column) {
            CountingTable t = (CountingTable)table;
            node = (ConfigCountingTreeNode)((CountingTable)table).getPathForRow(row).getLastPathComponent();
            // The renderer is called with a null tree, row 0, not expanded, not a leaf and
            // focused, so the edit component depends on the node and the selection flag.
            final Component editor = t.getTreeCellRenderer().getTreeCellRendererComponent(null, node, isSelected, false, false, 0, true);
            // Any resize, move, show or hide of the editor component stops editing. Once the table
            // places the component, JTable asks getCellEditorValue for the result, and a click
            // becomes a single toggle.
            ComponentListener fl = new ComponentListener() {
                public void componentResized(ComponentEvent e) {
                    fireEditingStopped();
                    repaint();
                }
                public void componentMoved(ComponentEvent e) {
                    fireEditingStopped();
                    repaint();
                }
                public void componentShown(ComponentEvent e) {
                    fireEditingStopped();
                    repaint();
                }
                public void componentHidden(ComponentEvent e) {
                    fireEditingStopped();
                    repaint();
                }
            };
            editor.addComponentListener(fl);
            return editor;
        }

        @Override
        public Object getCellEditorValue() {
            // The new state is always the inverse of the current one. For example, an unchecked
            // group node becomes true, and so do its direct children, but not deeper descendants.
            boolean value = !node.getValue();
            node.setValue(value);
            if(node.getUserObject() instanceof String) {
                node.changeChildSelection(value);
            }
            // Fires an update for rows 0 through getVisibleRowCount()-1 so the parent sums in
            // column 1 repaint with the new states.
            TableModelEvent tme = new TableModelEvent(table.getModel(), 0, table.getVisibleRowCount() - 1);
            table.tableChanged(tme);
            // lastSelected records the user object of the node just toggled.
            lastSelected = node.getUserObject();
            return node.getValue();
        }
    }
}
