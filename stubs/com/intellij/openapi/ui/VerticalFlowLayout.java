// Stand-in for IntelliJ IDEA: com.intellij.openapi.ui.VerticalFlowLayout.
package com.intellij.openapi.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * Lays the visible children out top to bottom (or centered / at the bottom), each at its preferred
 * height and, when filling horizontally, at the container's full width.
 */
public class VerticalFlowLayout extends FlowLayout {
    public static final int TOP = 0;
    public static final int MIDDLE = 1;
    public static final int BOTTOM = 2;

    private final boolean fillHorizontally;
    private final boolean fillVertically;

    public VerticalFlowLayout() {
        this(TOP, 5, 5, true, false);
    }

    public VerticalFlowLayout(int hGap, int vGap) {
        this(TOP, hGap, vGap, true, false);
    }

    public VerticalFlowLayout(int alignment, int hGap, int vGap, boolean fillHorizontally, boolean fillVertically) {
        super(alignment, hGap, vGap);
        this.fillHorizontally = fillHorizontally;
        this.fillVertically = fillVertically;
    }

    @Override
    public Dimension preferredLayoutSize(Container target) {
        return size(target, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container target) {
        return size(target, false);
    }

    private Dimension size(Container target, boolean preferred) {
        synchronized (target.getTreeLock()) {
            int width = 0;
            int height = 0;
            int count = 0;
            for (Component c : target.getComponents()) {
                if (!c.isVisible()) {
                    continue;
                }
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                width = Math.max(width, d.width);
                height += d.height;
                count++;
            }
            Insets in = target.getInsets();
            height += Math.max(0, count - 1) * getVgap();
            return new Dimension(width + in.left + in.right + 2 * getHgap(),
                    height + in.top + in.bottom + 2 * getVgap());
        }
    }

    @Override
    public void layoutContainer(Container target) {
        synchronized (target.getTreeLock()) {
            Insets in = target.getInsets();
            int width = target.getWidth() - in.left - in.right - 2 * getHgap();
            int room = target.getHeight() - in.top - in.bottom - 2 * getVgap();
            Dimension pref = preferredLayoutSize(target);
            int used = pref.height - in.top - in.bottom - 2 * getVgap();
            int visible = 0;
            for (Component c : target.getComponents()) {
                if (c.isVisible()) {
                    visible++;
                }
            }
            int extra = fillVertically && visible > 0 ? Math.max(0, room - used) / visible : 0;
            int y = in.top + getVgap();
            if (!fillVertically && getAlignment() == MIDDLE) {
                y += Math.max(0, room - used) / 2;
            } else if (!fillVertically && getAlignment() == BOTTOM) {
                y += Math.max(0, room - used);
            }
            for (Component c : target.getComponents()) {
                if (!c.isVisible()) {
                    continue;
                }
                Dimension d = c.getPreferredSize();
                int w = fillHorizontally ? width : Math.min(d.width, width);
                int h = d.height + extra;
                c.setBounds(in.left + getHgap(), y, w, h);
                y += h + getVgap();
            }
        }
    }
}
