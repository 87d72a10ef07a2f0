package com.obriro.elements.view.shooter.content;

import com.obriro.elements.team.jarvis.facade.IntegrationWithJarvisFacade;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.view.shooter.model.PatternMessage;
import com.obriro.elements.view.shooter.model.PatternProcessStatus;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.project.Project;
import com.intellij.ui.ColoredTreeCellRenderer;
import com.intellij.ui.SimpleTextAttributes;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.jetbrains.annotations.NotNull;

/**
 * The ShooterTreeCellRenderer class is an extension of ColoredTreeCellRenderer.
 * It adds an icon to the left of tree cell items and provides custom icon drawing.
 * It also provides a method to retrieve the pattern message, which is associated
 * node after clicking on the icon.
 */
public class ShooterTreeCellRenderer extends ColoredTreeCellRenderer {

    /**
     * The icon to be drawn on the right of the shooter tree
     */
    private static final Icon actionIcon = Icons.GIGA_JARVIS;

    /**
     * The renderer is reused for every cell, so each branch sets this flag. paintComponent reads
     * it to decide whether to draw the right-side icon.
     */
    private boolean showIcon = false;

    private final Project project;

    /**
     * Constructs a new ShooterTreeCellRenderer.
     */
    public ShooterTreeCellRenderer(Project project) {
        this.project = project;
    }

    /**
     * Customizes the appearance of the tree cell.
     *
     * @param tree     Tree to be navigated (see java swing docs for further information)
     * @param value    The value to be rendered
     * @param selected Whether the tree is selected
     * @param expanded Whether the tree is expanded
     * @param leaf     Tells if the item has any children
     * @param hasFocus Whether the tree has focus
     */
    @Override
    public void customizeCellRenderer(@NotNull JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        if (value instanceof DefaultMutableTreeNode treeNode) {
            Object userObject = treeNode.getUserObject();

            if (userObject instanceof PatternMessage patternMessage) {
                // The same code + message string is used for both the tooltip and the label.
                String str = patternMessage.getCode() + " " + patternMessage.getMessage();
                this.setToolTipText(str);
                this.append(str, SimpleTextAttributes.REGULAR_ATTRIBUTES);

                PatternProcessStatus status = patternMessage.getStatus();

                // Icon lookup reads the PSI element (for example isInterface), so it has to run
                // inside a read action.
                ReadAction.run(() -> {
                    Icon icon = PsiElementIconMapper.getIcon(patternMessage.getPsiElement(), status);
                    this.setIcon(icon);
                    this.showIcon = true;
                });

            } else if (userObject instanceof String string) {
                this.append(string, SimpleTextAttributes.REGULAR_BOLD_ATTRIBUTES);
                // Group nodes carry a String. Their icon comes from their children's statuses, and
                // they never get the right-side icon.
                Icon icon = PsiElementIconMapper.getIcon((DefaultMutableTreeNode) value);
                this.setIcon(icon);
                this.showIcon = false;
            }
        }
    }


    /**
     * Paints the component. This includes the drawing of the right icon.
     *
     * @param g Graphics instance
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        // Skips the right-side icon when the renderer is painting outside a tree.
        if (this.getTree() == null) {
            return;
        }

        IntegrationWithJarvisFacade jarvis = IntegrationWithJarvisFacade.getInstance(project);
        // Draw the icon on the right
        if (showIcon && jarvis.healthCheck()) {
            // Keeps a 10 px right margin and centres the icon vertically. For example, a 16 px
            // icon in a 24 px row gives y = 4.
            int x = this.getWidth() - actionIcon.getIconWidth() - 10;
            int y = (this.getHeight() - actionIcon.getIconHeight()) / 2;
            actionIcon.paintIcon(this, g, x, y);
        }
    }

    /**
     * Returns the clicked row's message only when health check passes and the click lands in the
     * right-side icon area. Otherwise returns null.
     */
    public PatternMessage getPatternMessageForJarvis(JTree tree, MouseEvent event) {
        IntegrationWithJarvisFacade jarvis = IntegrationWithJarvisFacade.getInstance(project);
        if (!jarvis.healthCheck()) {
            return null;
        }
        Point point;
        // Uses the closest path, so a click below the last row maps to that row.
        TreePath path = tree.getClosestPathForLocation(event.getX(), event.getY());
        Object object = path.getLastPathComponent();
        if (object instanceof DefaultMutableTreeNode treeNode && treeNode.getUserObject() instanceof PatternMessage patternMessage) {
            point = SwingUtilities.convertPoint(event.getComponent(), event.getPoint(), tree);
            // Uses the same 10 px margin as paintComponent, but measured against the tree's width.
            int x = tree.getWidth() - actionIcon.getIconWidth() - 10;
            Rectangle rect = new Rectangle(x, event.getY(), actionIcon.getIconWidth(), actionIcon.getIconHeight());
            return rect.contains(point) ? patternMessage : null;
        }
        return null;
    }
}
