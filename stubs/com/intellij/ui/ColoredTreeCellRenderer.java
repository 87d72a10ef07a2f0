// Stand-in for IntelliJ IDEA: com.intellij.ui.ColoredTreeCellRenderer.
package com.intellij.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * A tree cell renderer that subclasses fill through customizeCellRenderer with an icon and text
 * fragments (append), each with its own style and color; the fragments are shown as one HTML label.
 */
public abstract class ColoredTreeCellRenderer extends JLabel implements TreeCellRenderer {
    private final List<String> fragments = new ArrayList<>();
    private final List<SimpleTextAttributes> attributes = new ArrayList<>();
    private JTree tree;

    protected ColoredTreeCellRenderer() {
        setOpaque(false);
    }

    public abstract void customizeCellRenderer(JTree tree, Object value, boolean selected, boolean expanded,
                                               boolean leaf, int row, boolean hasFocus);

    @Override
    public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                        boolean leaf, int row, boolean hasFocus) {
        this.tree = tree;
        clear();
        setIcon(null);
        setToolTipText(null);
        setForeground(UIManager.getColor(selected ? "Tree.selectionForeground" : "Tree.textForeground"));
        setBackground(UIManager.getColor(selected ? "Tree.selectionBackground" : "Tree.textBackground"));
        setOpaque(selected);
        customizeCellRenderer(tree, value, selected, expanded, leaf, row, hasFocus);
        return this;
    }

    /** The tree being rendered, null outside a tree. */
    public JTree getTree() {
        return tree;
    }

    public void append(String fragment) {
        append(fragment, SimpleTextAttributes.REGULAR_ATTRIBUTES);
    }

    public void append(String fragment, SimpleTextAttributes attributes) {
        fragments.add(fragment);
        this.attributes.add(attributes);
        setText(html());
    }

    public void clear() {
        fragments.clear();
        attributes.clear();
        setText("");
    }

    /**
     * Here the fragments become one HTML text on a JLabel, whereas in IntelliJ IDEA this renderer
     * is a SimpleColoredComponent that paints each fragment itself.
     */
    private String html() {
        StringBuilder sb = new StringBuilder("<html>");
        for (int i = 0; i < fragments.size(); i++) {
            SimpleTextAttributes a = attributes.get(i);
            String t = fragments.get(i).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            // Only the foreground color and the bold and italic bits are shown here; IntelliJ's
            // SimpleTextAttributes also has styles such as underline and strikeout.
            if (a.getFgColor() != null) {
                t = String.format("<font color=\"#%06x\">%s</font>", a.getFgColor().getRGB() & 0xFFFFFF, t);
            }
            if ((a.getStyle() & SimpleTextAttributes.STYLE_ITALIC) != 0) {
                t = "<i>" + t + "</i>";
            }
            if ((a.getStyle() & SimpleTextAttributes.STYLE_BOLD) != 0) {
                t = "<b>" + t + "</b>";
            }
            sb.append(t);
        }
        return sb.append("</html>").toString();
    }
}
