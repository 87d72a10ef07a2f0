/*
 * Counting config table with an optional search field whose text becomes a list of filter tokens.
 * The collection last passed to addData or addGroupedData is kept in oc so the table can be
 * regenerated. ConfigContent refills root from oc with the current filters, and a new JXTreeTable
 * built on root replaces the old one in the scroll pane. Pressing Enter in the field rebuilds with
 * the typed tokens; the close button or setFilterOn(false) clears the tokens, calls save and
 * rebuilds. withoutToolBar creates the field, its panel, root and the first table, so setFilterOn
 * and getFilterOn need it to have run first.
 */
package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigContent;
import com.obriro.elements.utils.Icons;
import com.intellij.ui.SearchTextField;
import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.VerticalLayout;

public class FilterConfigCountingTable extends ConfigCountingTable {
    private SearchTextField filter;
    private JBPanel filterPanel;
    private List<String> filters = new ArrayList<>();
    private Collection oc;
    public void setFilterOn(boolean filter) {
        // Inserting at getComponentCount() - 1 puts the panel before the last component, which
        // after withoutToolBar is the scroll pane, so the field sits above the table.
        if (filter && filterPanel.getParent() == null) {
            add(filterPanel, getComponentCount() - 1);
        }
        else if (!filter && filterPanel.getParent() != null) {
            remove(filterPanel);
            setFilter("");
            save();
            cc.addToConfigCheckCountingTableGrouped(this, oc, filters);
            // The listener, row margin and prepareTable settings belong to one JXTreeTable
            // instance, so each new table needs them applied again.
            table = new JXTreeTable(createTreeTableModel(root));
            table.addTreeSelectionListener(this);
            table.setRowMargin(-1);
            prepareTable();
            sp.setViewportView(table);
        }
    }
    public boolean getFilterOn(){
        return filterPanel.getParent() != null;
    }

    @Override
    public TreeCellRenderer createTreeCellRenderer(ConfigContent cc) {
        return new FilterConfigCountingCellRenderer(cc);
    }

    @Override
    public void addData(Collection oc) {
        this.oc = oc;
        cc.addToConfigCheckCountingTable(this, oc, filters);
        prepareTable();
        sp.setViewportView(table);
    }
    public void addGroupedData(Collection oc) {
        this.oc = oc;
        cc.addToConfigCheckCountingTableGrouped(this, oc, filters);
        prepareTable();
        sp.setViewportView(table);
    }

    @Override
    public AbstractConfigTable withoutToolBar() {
        super.withoutToolBar();

        filter = new SearchTextField(true);
        // Fires when Enter is pressed in the text field. The whole tree is expanded afterwards so
        // rows inside groups can be seen.
        filter.getTextEditor().addActionListener(e -> {
            if (filter.getParent() != null) {
                String text = filter.getText().trim();
                FilterConfigCountingTable.this.setFilter(text);
                cc.addToConfigCheckCountingTableGrouped(FilterConfigCountingTable.this, oc, filters);
                FilterConfigCountingTable.this.table = new JXTreeTable(createTreeTableModel(root));
                FilterConfigCountingTable.this.table.addTreeSelectionListener(FilterConfigCountingTable.this);
                FilterConfigCountingTable.this.table.setRowMargin(-1);
                FilterConfigCountingTable.this.prepareTable();
                FilterConfigCountingTable.this.sp.setViewportView(FilterConfigCountingTable.this.table);
                FilterConfigCountingTable.this.getTable().expandAll();
            }
        });
        JButton closeButton = new JButton(Icons.CLOSE);
        closeButton.setBorder(null);//去掉边框
        closeButton.setOpaque(false);//透明
        closeButton.setContentAreaFilled(false);//面积区域无内容
        closeButton.setBorderPainted(false);//没有边框绘制
        closeButton.setPreferredSize(new Dimension(16,16));
        closeButton.addActionListener(e -> {
            // Same teardown and rebuild as setFilterOn(false).
            filterPanel.getParent().remove(filterPanel);
            setFilter("");
            save();
            cc.addToConfigCheckCountingTableGrouped(this, oc, filters);
            this.table = new JXTreeTable(createTreeTableModel(root));
            this.table.addTreeSelectionListener(this);
            this.table.setRowMargin(-1);
            prepareTable();
            sp.setViewportView(this.table);
        });
        filterPanel = new JBPanel(new BorderLayout());
        filterPanel.add(filter, BorderLayout.CENTER);
        filterPanel.add(closeButton, BorderLayout.EAST);

        // A fresh root is created here, and nodes that are not counting nodes, such as this one,
        // are drawn as the "root" label.
        root = new Configurable.ComparableTreeTableNode("root");
        table =
                new JXTreeTable(createTreeTableModel(root));

        table.addTreeSelectionListener(this);
        table.setRowMargin(-1);
        sp.setViewportView(table);
        // Only the scroll pane is added here; the filter panel appears later through
        // setFilterOn(true).
        this.setLayout(new VerticalLayout(0));
        this.add(sp);
        return this;
    }

    private void setFilter(String filterString) {
        // Each call replaces the old list with a new one, so empty or blank text leaves no
        // filters.
        filters = new ArrayList<>();
        // Semicolons and commas act as separators like spaces, so "foo, bar;baz" becomes the
        // tokens foo, bar and baz. Repeated separators produce no empty tokens.
        filterString = filterString.replaceAll(";", " ");
        filterString = filterString.replaceAll(",", " ");
        if (filterString != null && filterString.trim().length() != 0) {
            String fs = " " + filterString + " ";
            StringTokenizer st = new StringTokenizer(fs, " ");

            while (st.hasMoreTokens()) {
                String nextToken = st.nextToken();
                filters.add(nextToken);
            }
        }
        else
            return;
    }

    protected class FilterConfigCountingCellRenderer extends ConfigCountingCellRenderer {

        public FilterConfigCountingCellRenderer(ConfigContent cc) {
            super(cc);
        }

        /**
         * String user objects become group rows built with grm, and other counting nodes become
         * leaf rows that receive the current filters. The filters are read at render time, so a
         * rebuilt table uses the latest list.
         */
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                      boolean expanded, boolean leaf, int row, boolean hasFocus) {
            if(value instanceof ConfigCountingTable.ConfigCountingTreeNode) {
                ConfigCountingTable.ConfigCountingTreeNode ctn = (ConfigCountingTable.ConfigCountingTreeNode)value;
                if(ctn.getUserObject() instanceof String) {
                    return cc.createTableConfigCountingGroupCheck(ctn, grm);
                }
                else
                    return cc.createTableConfigCountingCheck(ctn, viewType, filters);
            }
            return new JLabel("root");
        }
    }
}
