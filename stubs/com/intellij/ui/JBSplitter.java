// Stand-in for IntelliJ IDEA: com.intellij.ui.JBSplitter.
package com.intellij.ui;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Two components side by side (or one above the other when vertical), split at a proportion. The
 * proportion is announced as the property "proportion" (a Float) whenever it changes, by code or
 * by dragging the divider.
 */
public class JBSplitter extends JPanel {
    private final JSplitPane split;
    private JComponent first;
    private JComponent second;
    private float proportion;
    private boolean applying;

    public JBSplitter() {
        this(false);
    }

    public JBSplitter(boolean vertical) {
        this(vertical, 0.5f);
    }

    public JBSplitter(boolean vertical, float proportion) {
        super(new BorderLayout());
        this.proportion = proportion;
        split = new JSplitPane(vertical ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT);
        split.setBorder(null);
        split.setResizeWeight(proportion);
        split.setLeftComponent(null);
        split.setRightComponent(null);
        add(split, BorderLayout.CENTER);
        split.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, e -> dividerMoved());
        split.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                applyProportion();
            }
        });
    }

    public boolean isVertical() {
        return split.getOrientation() == JSplitPane.VERTICAL_SPLIT;
    }

    public JComponent getFirstComponent() {
        return first;
    }

    public void setFirstComponent(JComponent component) {
        first = component;
        split.setLeftComponent(component);
        applyProportion();
    }

    public JComponent getSecondComponent() {
        return second;
    }

    public void setSecondComponent(JComponent component) {
        second = component;
        split.setRightComponent(component);
        applyProportion();
    }

    public void setDividerWidth(int width) {
        split.setDividerSize(width);
    }

    public int getDividerWidth() {
        return split.getDividerSize();
    }

    public float getProportion() {
        return proportion;
    }

    /**
     * Unlike IntelliJ's Splitter, which throws IllegalArgumentException for a proportion below 0
     * or above 1, this stub takes any value unchecked and passes it on as the resize weight and
     * the divider position.
     */
    public void setProportion(float proportion) {
        float old = this.proportion;
        this.proportion = proportion;
        split.setResizeWeight(proportion);
        applyProportion();
        if (old != proportion) {
            firePropertyChange("proportion", Float.valueOf(old), Float.valueOf(proportion));
        }
    }

    /** Releases the two components. */
    public void dispose() {
        first = null;
        second = null;
        split.setLeftComponent(null);
        split.setRightComponent(null);
    }

    private int room() {
        return (isVertical() ? split.getHeight() : split.getWidth()) - split.getDividerSize();
    }

    private void applyProportion() {
        if (room() <= 0 || first == null || second == null) {
            return;
        }
        applying = true;
        try {
            split.setDividerLocation((int) (room() * proportion));
        } finally {
            applying = false;
        }
    }

    private void dividerMoved() {
        if (applying || room() <= 0 || first == null || second == null) {
            return;
        }
        float p = Math.max(0f, Math.min(1f, split.getDividerLocation() / (float) room()));
        if (p != proportion) {
            float old = proportion;
            proportion = p;
            firePropertyChange("proportion", Float.valueOf(old), Float.valueOf(p));
        }
    }
}
