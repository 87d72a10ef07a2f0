/*
 * Edits a tree cell by showing a panel with the node's icon and title on the left and an info
 * label on the right. Pressing the info label opens a code chat for the current roled element's
 * PSI through JarvisUtil. Each call to getTreeCellEditorComponent rebuilds the panel's children
 * and stores currElement, which the mouse listener reads on press. The panel is 20 pixels high,
 * and its width follows the container width minus RIGHT_PADDING. That width is set from the tree's
 * parent at construction and again on every resize of the given parent.
 */
package com.obriro.elements.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.utils.JarvisUtil;
import com.intellij.openapi.project.Project;
import com.intellij.util.ui.UIUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.EventObject;
import java.util.Optional;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;

public class JarvisCellEditor extends DefaultTreeCellEditor {

    private final Project project;
    private final JPanel panel;
    private JLabel label;
    /**
     * Subtracted from the container width; for example a 400-pixel-wide container gives a 320 by
     * 20 panel.
     */
    private final int RIGHT_PADDING = 80;

    /**
     * Null when the edited node is not a RoledPsiNode, in which case pressing the info label does
     * nothing.
     */
    private RoledPsiElement currElement;

    public JarvisCellEditor(JTree tree,
                            DefaultTreeCellRenderer renderer,
                            Project project,
                            Container parent) {

        super(tree, renderer);
        this.project = project;
        this.panel = new JPanel(new BorderLayout());
        // When the tree has no parent yet, the panel keeps its default size until the first resize
        // event of parent.
        Optional.ofNullable(tree.getParent()).ifPresent(viewPort -> {
            Dimension newSize = new Dimension(viewPort.getWidth() - RIGHT_PADDING, 20);
            this.panel.setPreferredSize(newSize);
            this.panel.setSize(newSize);
            this.panel.setMaximumSize(newSize);
            this.panel.revalidate();
        });
        // The listener is attached to the parent argument, which need not be the tree's own parent
        // used above.
        parent.addComponentListener(getComponentListener());
    }

    @Override
    protected boolean canEditImmediately(EventObject event) {
        // A null event, as when editing is started without an input event, never starts editing
        // immediately.
        if (event == null) return false;

        // Only leaf nodes edit immediately; the row's last path element must be an ElementNode or
        // the cast throws.
        ElementNode node = (ElementNode) tree.getPathForRow(lastRow).getLastPathComponent();
        return node.isLeaf();
    }

    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
        // Must run first: createNode replaces label, and the text and icon set below go onto the
        // new label.
        createNode();
        ElementNode node = (ElementNode) value;
        currElement = node instanceof RoledPsiNode ?  ((RoledPsiNode) node).getRoled(): null;
        this.panel.setName(String.valueOf(node.title()));
        label.setText(node.title());
        label.setIcon(node.icon());
        return panel;
    }

    @Override
    public Object getCellEditorValue() {
        // Returns the node the renderer drew last, not anything taken from the panel; the renderer
        // given to the constructor must be a JarvisCellRenderer or this cast throws.
        return ((JarvisCellRenderer)renderer).getNode();
    }

    private JComponent createInfoBlock() {
        JLabel infoBlock = new JLabel();
        infoBlock.setName("element_info");
        // The label gets its icon only when healthCheck passes, but it keeps its name and mouse
        // listener either way; the name equals JarvisCellRenderer.ELEMENT_INFO.
        if (JarvisUtil.healthCheck()) infoBlock.setIcon(Icons.GIGA_JARVIS);
        infoBlock.setEnabled(true);
        infoBlock.addMouseListener(new MouseListenerNested());
        return infoBlock;
    }

    private class MouseListenerNested implements MouseListener {
        @Override
        public void mouseClicked(MouseEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent e) {
            // Either the current element or its psi may be null; in both cases the press does
            // nothing.
            Optional.ofNullable(currElement).ifPresent(curr ->
                    Optional.ofNullable(curr.psi()).ifPresent(element ->
                            JarvisUtil.openCodeChat(project, element)));
        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            // The hand cursor goes on the whole panel, while the tooltip is set on the label that
            // raised the event.
            panel.setCursor(new Cursor(Cursor.HAND_CURSOR));
            ((JLabel) e.getSource()).setToolTipText("Ask GigaCode...");
        }

        @Override
        public void mouseExited(MouseEvent e) {
            panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private ComponentListener getComponentListener() {
        return new ComponentListener() {
            @Override
            public void componentResized(ComponentEvent e) {
                if (panel == null) return;

                // Width comes from the resized component, so the panel follows parent's width on
                // every resize.
                Dimension newSize = new Dimension(e.getComponent().getWidth() - RIGHT_PADDING, 20);
                panel.setPreferredSize(newSize);
                panel.setSize(newSize);
                panel.setMaximumSize(newSize);
                panel.revalidate();
            }

            @Override
            public void componentMoved(ComponentEvent e) {
            }

            @Override
            public void componentShown(ComponentEvent e) {
            }

            @Override
            public void componentHidden(ComponentEvent e) {
            }
        };
    }

    private void createNode() {
        if (panel == null) return;
        // All old children are removed so repeated edits do not stack labels in the panel.
        Arrays.stream(panel.getComponents()).forEach(panel::remove);
        label = new JLabel();
        JPanel labelWrapper = new JPanel(new BorderLayout());
        labelWrapper.setBackground(UIUtil.TRANSPARENT_COLOR);
        labelWrapper.add(label, BorderLayout.WEST);
        JComponent infoBlock = createInfoBlock();
        panel.setBackground(UIUtil.TRANSPARENT_COLOR);
        // Added with no constraint, so BorderLayout places the label wrapper in the centre,
        // leaving the east side to the info block.
        panel.add(labelWrapper);
        panel.add(infoBlock, BorderLayout.EAST);
    }

}
