// Stand-in for IntelliJ IDEA: com.intellij.ide.util.ChooseElementsDialog.
package com.intellij.ide.util;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/** A dialog listing items (text and icon from the subclass) for the user to choose some. */
public abstract class ChooseElementsDialog<T> extends DialogWrapper {
    private final String description;
    private final DefaultListModel<T> model = new DefaultListModel<>();
    private final JList<T> list = new JList<>(model);

    protected ChooseElementsDialog(Project project, List<? extends T> items, String title, String description, boolean sort) {
        super(project, true);
        this.description = description;
        List<T> sorted = new ArrayList<>(items);
        if (sort) {
            sorted.sort(Comparator.comparing(this::getItemText));
        }
        sorted.forEach(model::addElement);
        list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        list.setCellRenderer(new DefaultListCellRenderer() {
            @SuppressWarnings("unchecked")
            @Override
            public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean selected, boolean focus) {
                super.getListCellRendererComponent(l, value, index, selected, focus);
                setText(getItemText((T) value));
                setIcon(getItemIcon((T) value));
                return this;
            }
        });
        setTitle(title);
        init();
    }

    protected abstract String getItemText(T item);

    protected abstract javax.swing.Icon getItemIcon(T item);

    /** Selects these items in the list. */
    public void selectElements(List<T> elements) {
        list.clearSelection();
        for (T e : elements) {
            int i = model.indexOf(e);
            if (i >= 0) {
                list.addSelectionInterval(i, i);
            }
        }
    }

    /** The items selected in the list. */
    public List<T> getChosenElements() {
        return list.getSelectedValuesList();
    }

    /** Shows the dialog; the chosen items when closed with OK, else none. */
    public List<T> showAndGetResult() {
        show();
        return isOK() ? getChosenElements() : List.of();
    }

    @Override
    protected JComponent createCenterPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        if (description != null) {
            panel.add(new JLabel(description), BorderLayout.NORTH);
        }
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        return panel;
    }
}
