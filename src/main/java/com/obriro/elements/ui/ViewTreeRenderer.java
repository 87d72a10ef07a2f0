/*
 * Renders tree cells as one shared row panel: a body of five labels laid out left to right with
 * 4-pixel gaps, and an appendix label on the right. For MultiElement nodes, up to five body()
 * parts fill the labels and appendix() fills the appendix. Nodes without body parts show their
 * title and icon in the first label. The same components serve every cell, so each call blanks
 * whatever it does not fill. When the row's grandparent is narrower than onlyBody, the appendix is
 * squeezed to zero width and the body takes its space.
 */
package com.obriro.elements.ui;

import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.utils.Formats;
import com.intellij.openapi.application.WriteIntentReadAction;
import com.intellij.psi.PsiMethod;
import com.intellij.ui.components.JBLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ViewTreeRenderer extends DefaultTreeCellRenderer {

    /**
     * Filled left to right from a node's body parts; at most five parts can be shown.
     */
    private final JLabel firstLabel;
    private final JLabel secondLabel;
    private final JLabel thirdLabel;
    private final JLabel fourthLabel;
    private final JLabel fifthLabel;

    private final JPanel body;
    private final JLabel appendix;
    /**
     * Returned for every cell, so each render must reset every label it does not fill, or text
     * from an earlier node would remain.
     */
    private final JPanel row;

    /**
     * Node from the most recent getTreeCellRendererComponent call.
     */
    private ElementNode node;

    /**
     * Width in pixels below which RowLayout hides the appendix.
     */
    private int onlyBody;

    public ViewTreeRenderer(int onlyBody) {
        this.onlyBody = onlyBody;

        // body
        firstLabel = new JBLabel();
        // Labels are borderless and non-opaque, so only their text and icon are painted.
        firstLabel.setBorder(null);
        firstLabel.setOpaque(false);
        secondLabel = new JBLabel();
        secondLabel.setBorder(null);
        secondLabel.setOpaque(false);
        thirdLabel = new JBLabel();
        thirdLabel.setBorder(null);
        thirdLabel.setOpaque(false);
        fourthLabel = new JBLabel();
        fourthLabel.setBorder(null);
        fourthLabel.setOpaque(false);
        fifthLabel = new JBLabel();
        fifthLabel.setBorder(null);
        fifthLabel.setOpaque(false);

        appendix = new JBLabel();
        appendix.setBorder(null);
        appendix.setOpaque(false);
        body = new JPanel(new BodyLayout());
        body.setBorder(null);
        body.setOpaque(false);

        body.add(firstLabel);
        body.add(secondLabel);
        body.add(thirdLabel);
        body.add(fourthLabel);
        body.add(fifthLabel);

        row = new JPanel();
        row.setOpaque(false);
        row.setBorder(null);
        // RowLayout is installed before the adds below because BorderLayout records the EAST and
        // CENTER constraints only as each component is added.
        row.setLayout(new RowLayout());
        row.add(appendix, BorderLayout.EAST);
        row.add(body, BorderLayout.CENTER);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
                                                  int row, boolean hasFocus) {
        // value must be an ElementNode, or the cast fails. The sel, expanded, leaf and hasFocus
        // flags are ignored, and the shared row panel is returned instead of this renderer.
        this.node = ((ElementNode) value);
        // renderNode runs inside WriteIntentReadAction.run, so the node's title, icon and parts
        // are read under that lock.
        WriteIntentReadAction.run(() -> {
            renderNode(node);
        });
        return this.row;
    }

    private void renderNode(ElementNode node) {
        // The appendix is set before the body. For a body of 2 parts, clearBody(2) blanks the
        // third to fifth labels, then fillBody sets the first and second. A null or empty body, or
        // a node that is not a MultiElement, shows only the node's title and icon in the first
        // label.
        if (node instanceof MultiElement mul) {
            HandleElement app = mul.appendix();
            if (app != null) {
                fillAppendix(app);
            } else {
                clearAppendix();
            }
            List<HandleElement> body = mul.body();
            if (body != null && !body.isEmpty()) {
                clearBody(body.size());
                fillBody(body);
            } else {
                clearBody(1);
                firstLabel.setText(node.title());
                firstLabel.setIcon(node.icon());
            }
        } else {
            clearBody(1);
            clearAppendix();
            firstLabel.setText(node.title());
            firstLabel.setIcon(node.icon());
        }
    }

    /**
     * Copies text and icon of up to five parts; parts after the fifth are ignored, and with fewer
     * parts the higher labels are left as clearBody set them.
     */
    private void fillBody(List<HandleElement> body) {
        if (body.size() > 0) {
            HandleElement he = body.get(0);
            firstLabel.setText(he.text());
            firstLabel.setIcon(he.icon());
        }
        if (body.size() > 1) {
            HandleElement he = body.get(1);
            secondLabel.setText(he.text());
            secondLabel.setIcon(he.icon());
        }
        if (body.size() > 2) {
            HandleElement he = body.get(2);
            thirdLabel.setText(he.text());
            thirdLabel.setIcon(he.icon());
        }
        if (body.size() > 3) {
            HandleElement he1 = body.get(3);
            fourthLabel.setText(he1.text());
            fourthLabel.setIcon(he1.icon());
        }
        if (body.size() > 4) {
            HandleElement he2 = body.get(4);
            fifthLabel.setText(he2.text());
            fifthLabel.setIcon(he2.icon());
        }
    }

    /**
     * Blanks every label whose zero-based index is at least from: clearBody(3) blanks the fourth
     * and fifth, clearBody(1) keeps only the first, and 5 or more blanks none.
     */
    private void clearBody(int from) {
        if (from <= 4) {
            fifthLabel.setText(null);
            fifthLabel.setIcon(null);
        }
        if (from <= 3) {
            fourthLabel.setText(null);
            fourthLabel.setIcon(null);
        }
        if (from <= 2) {
            thirdLabel.setText(null);
            thirdLabel.setIcon(null);
        }
        if (from <= 1) {
            secondLabel.setText(null);
            secondLabel.setIcon(null);
        }
        if (from == 0) {
            firstLabel.setText(null);
            firstLabel.setIcon(null);
        }
    }

    private void fillAppendix(HandleElement he) {
        appendix.setIcon(he.icon());
        appendix.setText(he.text());
    }

    private void clearAppendix() {
        appendix.setText(null);
        appendix.setIcon(null);
    }

    private class TextPart extends JBLabel {
        @Override
        public void paintComponent(Graphics g) {
            if (ViewTreeRenderer.this.node instanceof RoledPsiNode rn && rn.getRoled().anchor() instanceof PsiMethod) {
                Graphics2D g2d = (Graphics2D) g;
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                int w = (int) (getWidth() * Math.random());
                GradientPaint gp = new GradientPaint(
                        0, 0, new Color(0, 0, 0, 0),
                        w,
                        getHeight(),
                        Color.decode(Formats.link()));
                g2d.setPaint(gp);
                g2d.fillRect(0, 1, w, getHeight() - 1);
                g2d.setPaint(Color.WHITE);
                g2d.drawLine(w, 2, w, getHeight() - 2);
            }
            super.paintComponent(g);
        }
    }

    /**
     * Places the body labels in one row, in the order they were added, each at its own preferred
     * size. The add and remove callbacks are empty because the components are read from the parent
     * each time.
     */
    private class BodyLayout implements LayoutManager {

        @Override
        public void addLayoutComponent(String name, Component comp) {

        }

        @Override
        public void removeLayoutComponent(Component comp) {

        }

        @Override
        public Dimension preferredLayoutSize(Container parent) {
            // Width is the sum of label widths plus 4 per label, and height is the tallest label;
            // widths 30, 40, 50, 0 and 0 give 120 + 20 = 140.
            Component[] ca = parent.getComponents();
            int w = 0;
            int h = 0;
            for (Component c : ca) {
                Dimension cd = c.getPreferredSize();
                if (h < cd.height) {
                    h = cd.height;
                }
                w = w + cd.width + 4;
            }
            return new Dimension(w, h);
        }

        @Override
        public Dimension minimumLayoutSize(Container parent) {
            return ViewTreeRenderer.this.getPreferredSize();
        }

        @Override
        public void layoutContainer(Container parent) {
            // Each label starts 4 pixels after the previous one ends and sits 4 pixels below the
            // top; nothing is shrunk to fit the parent's width.
            Component[] ca = parent.getComponents();
            int x = 0;
            for (Component c : ca) {
                Dimension cd = c.getPreferredSize();
                c.setBounds(new Rectangle(x, 4, cd.width, cd.height));
                x = x + cd.width + 4;
            }
        }
    }

    /**
     * Lays the row out as a normal BorderLayout first, then may move the appendix's width to the
     * body.
     */
    private class RowLayout extends BorderLayout {
        @Override
        public void layoutContainer(Container target) {
            super.layoutContainer(target);
            // The row's grandparent is measured, not the row; when the grandparent is null, no
            // change is made.
            Container p = target.getParent().getParent();
            // when the view is narrower than onlyBody, hide the appendix and give its width to the body
            if (p != null && p.getWidth() < onlyBody) {
                // Example: with onlyBody 300, a grandparent 250 wide and an appendix 60 wide at x
                // 190, the appendix becomes 0 wide at x 250 and the body grows by 60.
                Rectangle ab = appendix.getBounds();
                appendix.setBounds(ab.x + ab.width, ab.y, 0, ab.height);
                Rectangle bb = body.getBounds();
                body.setBounds(bb.x, bb.y, bb.width + ab.width, bb.height);
            }
        }
    }
}
