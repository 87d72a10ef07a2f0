/*
 * Draws every row with one shared panel holding one label, setting the node's title, icon and
 * tooltip on each call. Because the panel and label are reused, each call overwrites the previous
 * row's values. The node of the last call is kept for JarvisCellEditor.getCellEditorValue. Any
 * direct child of the panel named ELEMENT_INFO is enabled only when the row is a selected leaf.
 */
package com.obriro.elements.view;

import com.obriro.elements.service.view.ElementNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Stream;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class JarvisCellRenderer extends DefaultTreeCellRenderer {
    /**
     * Matched against the names of the panel's direct children in getExtraPanelStream.
     */
    public final static String ELEMENT_INFO = "element_info";

    public int rowWidth = 250;
    private final JPanel panel;
    private final JLabel label = new JLabel();
    private ElementNode node;

    public JarvisCellRenderer(JTree tree) {
        // A 50-pixel empty right border keeps space after the title text.
        this.label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 50));
        this.panel = new JPanel(new BorderLayout());
        this.panel.add(label);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree,
                                                  Object value,
                                                  boolean sel,
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row,
                                                  boolean hasFocus) {
        // Hides the root on every render call.
        tree.setRootVisible(false);
        this.node = (ElementNode) value;
        this.panel.setName(node.title());
        // Only the first matching child is toggled; when the panel has no child with that name,
        // nothing changes.
        if (sel && leaf) {
            getExtraPanelStream().findFirst().ifPresent(extraPanel -> extraPanel.setEnabled(true));
        } else {
            getExtraPanelStream().findFirst().ifPresent(extraPanel -> extraPanel.setEnabled(false));
        }
        this.label.setText(node.title());
        this.label.setIcon(node.icon());
        this.panel.setToolTipText(node.tip());
        return panel;
    }

    /**
     * Returns the node from the most recent render call, or null before the first one.
     */
    public ElementNode getNode() {
        return node;
    }

    public int getRowWidth() {
        return rowWidth;
    }

    public JPanel getPanel() {
        return panel;
    }

    private Stream<Component> getExtraPanelStream() {
        return Arrays.stream(this.panel.getComponents())
                .filter(Objects::nonNull)
                .filter(comp -> ELEMENT_INFO.equals(comp.getName()));
    }
}
