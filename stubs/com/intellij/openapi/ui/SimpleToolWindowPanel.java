// Stand-in for IntelliJ IDEA: com.intellij.openapi.ui.SimpleToolWindowPanel.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** A tool window panel: a content in the center and an optional toolbar, on top when vertical, else at the left. */
public class SimpleToolWindowPanel extends JPanel {
    private final boolean vertical;
    private final boolean borderless;
    private JComponent content;
    private JComponent toolbar;

    public SimpleToolWindowPanel(boolean vertical) {
        this(vertical, false);
    }

    public SimpleToolWindowPanel(boolean vertical, boolean borderless) {
        super(new BorderLayout());
        this.vertical = vertical;
        // The borderless flag is only stored; IntelliJ paints a separator line between toolbar and
        // content unless borderless, and this panel paints none either way.
        this.borderless = borderless;
    }

    public void setContent(JComponent content) {
        if (this.content != null) {
            remove(this.content);
        }
        this.content = content;
        if (content != null) {
            add(content, BorderLayout.CENTER);
        }
        revalidate();
        repaint();
    }

    public JComponent getContent() {
        return content;
    }

    public void setToolbar(JComponent toolbar) {
        if (this.toolbar != null) {
            remove(this.toolbar);
        }
        this.toolbar = toolbar;
        if (toolbar != null) {
            add(toolbar, vertical ? BorderLayout.NORTH : BorderLayout.WEST);
        }
        revalidate();
        repaint();
    }

    public JComponent getToolbar() {
        return toolbar;
    }

    public boolean isVertical() {
        return vertical;
    }

    public boolean isBorderless() {
        return borderless;
    }
}
