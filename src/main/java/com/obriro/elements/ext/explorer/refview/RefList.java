/*
 * Shows a list of PSI elements as a two-column table. The first column draws each element through
 * its project's language service renderer, and the second shows the element's module name. Module
 * names are looked up on pooled threads the first time a cell paints, then cached in moduleNames,
 * and the table is repainted. The given list backs the model directly, so a table row index is an
 * index into it. Selecting a row navigates to that element.
 */
package com.obriro.elements.ext.explorer.refview;

import com.obriro.elements.psi.ModuleUtils;
import com.obriro.elements.service.language.ILanguageService;
import com.obriro.elements.utils.Formats;
import com.intellij.icons.AllIcons;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.application.WriteAction;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiElement;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.table.JBTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class RefList extends JBPanel {

    /**
     * Concurrent because pooled threads write entries while the UI thread reads them. An element
     * missing here shows "..." and starts another lookup on every paint until its name arrives.
     */
    private final Map<PsiElement, String> moduleNames = new ConcurrentHashMap<>();
    private final List<PsiElement> elements;
    protected JBTable table;

    public RefList(List<PsiElement> elements) {
        this.elements = elements;
        // basic properties
        this.setLayout(new BorderLayout());
        // The model returns the same element for both columns; the column index only decides what
        // the renderer draws.
        table = new JBTable(new ListModel());
        table.setShowGrid(false);
        table.setBorder(null);
        table.setCellEditor(null);
        table.setDefaultRenderer(Object.class, new ListRenderer());
        // With AUTO_RESIZE_SUBSEQUENT_COLUMNS, widening the first column takes space from the
        // module column after it.
        table.getColumnModel().getColumn(0).setPreferredWidth(500);
        table.getColumnModel().getColumn(1).setPreferredWidth(100);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // The selected row is read when the posted task runs, not when the event fires. A cleared
        // selection, which gives -1, returns early. The row index is used directly as a list
        // index, which holds while no sorter reorders rows.
        table.getSelectionModel().addListSelectionListener(event ->
                ApplicationManager.getApplication().invokeLater(() -> WriteAction.run(() -> {
                    int selectedRow = table.getSelectedRow();
                    if (selectedRow < 0) {
                        return;
                    }
                    Object ref = elements.get(selectedRow);
                    if (ref instanceof Navigatable && ((Navigatable) ref).canNavigate()) {
                        ((Navigatable) ref).navigate(true);
                    }
                })));
        this.add(table, BorderLayout.CENTER);
    }

    /**
     * Row count follows elements.size() on each call, and every cell of a row yields that row's
     * element.
     */
    private class ListModel extends AbstractTableModel {
        @Override
        public int getRowCount() {
            return elements.size();
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            return elements.get(rowIndex);
        }
    }

    private class ListRenderer extends DefaultTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The super call sets the default text and selection colours; column 0 then has its
            // content replaced by the language renderer.
            var comp = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (column == 0) {
                // bind code
                if (value instanceof PsiElement) {
                    // Both the service lookup and the render touch PSI, so they run under a read
                    // action.
                    ReadAction.run(() -> {
                        var renderer = ServiceManager.getService(((PsiElement) value).getProject(), ILanguageService.class).renderer((PsiElement) value);
                        renderer.render(comp, value);
                    });
                }
                comp.setHorizontalAlignment(SwingConstants.LEFT);
            } else if (column == 1) {
                // bind module name
                comp.setIcon(AllIcons.Nodes.Module);
                // Placeholder until the module name is cached.
                comp.setText("...");
                comp.setHorizontalAlignment(SwingConstants.RIGHT);
                String name = moduleNames.get((PsiElement) value);
                if (name != null) {
                    comp.setText(Formats.html(Formats.suffix(name)));
                } else {
                    loadModuleNameAsync((PsiElement) value, RefList.this.table, row);
                }
            }
            // wrap in a borderless panel
            var panel = new JBPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
            comp.setBorder(null);
            panel.setBorder(null);
            panel.add(comp);
            return panel;
        }

        /**
         * Computes the module under a read action on a pooled thread, stores it, and then repaints
         * the whole table on the UI thread so the cached name replaces "...".
         */
        private void loadModuleNameAsync(PsiElement element, JTable table, int row) {
            ApplicationManager.getApplication().executeOnPooledThread(() -> {
                String name = ReadAction.compute(() -> ModuleUtils.module(element));
                moduleNames.put(element, name);
                ApplicationManager.getApplication().invokeLater(table::repaint);
            });
        }
    }
}
