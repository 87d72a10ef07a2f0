/*
 * Lays out the panel's children top to bottom in their add order, placing each child by which row,
 * if any, it belongs to. The constructor records each title and plugins component against its row,
 * so the rows must be filled before this manager is built, and children added later fall to the
 * third branch. Title rows run left to right, and plugin rows wrap at the parent's width. Other
 * children run left to right, except that the parent's first and last children hug the right edge.
 */
package com.obriro.elements.plugin;

import com.obriro.elements.plugin.row.PluginsRow;
import com.obriro.elements.plugin.row.TitleRow;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class ProjectLayoutManager implements LayoutManager {

    /**
     * Maps each component to its owning row; the row's type picks the branch, and its ends drive
     * the first and last tests.
     */
    private final Map<Component, Row> rows = new HashMap<>();

    public ProjectLayoutManager(ProjectStackPanel projectStackPanel) {
        projectStackPanel.contents().forEach(content -> {
            TitleRow titleRow = content.title();
            titleRow.forEach(component -> rows.put(component, titleRow));
            PluginsRow pluginsRow = content.plugins();
            pluginsRow.forEach(component -> rows.put(component, pluginsRow));
        });
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        // Reports the parent's current size, so the layout never asks its container for more room
        // than it already has.
        return parent.getSize();
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public void layoutContainer(Container parent) {

        Component[] children = parent.getComponents();
        // p is the usable width; sx and sy are the next position, starting 10 in and 5 down.
        int p = parent.getSize().width;
        int sx = 10;
        int sy = 5;
        for (Component c : children) {
            Dimension size = c.getPreferredSize();
            if (inTitle(c)) {
                // The first component of a title starts 20 lower than the cursor, which separates
                // it from the block above.
                if (isFirst(c)) {
                    sy += 20;
                }
                c.setBounds(new Rectangle(sx, sy, size.width, size.height));
                sx += size.width;
                if (isLast(c)) {
                    sx = 10;
                    sy += 30;
                }
            } else if (inPlugin(c)) {
                // Wraps before a plugin that would cross the right edge. With width 300, sx 250
                // and a plugin 120 wide, 370 exceeds 300, so the plugin moves to x 10, 20 lower. A
                // plugin wider than the parent still overflows.
                if (p < sx + size.width) {
                    sx = 10;
                    sy += 20;
                }
                c.setBounds(new Rectangle(sx, sy, size.width, size.height));
                sx += size.width;
                if (isLast(c)) {
                    sx = 10;
                    sy += 30;
                }
            } else {
                // The parent's first child sits 5 in from the right edge and moves the cursor 30
                // down. The last child sits right-aligned 20 below the cursor without moving it.
                if (isFirst(c, parent)) {
                    c.setBounds(new Rectangle(p - size.width - 5, sy, size.width, size.height));
                    sx = 10;
                    sy += 30;
                } else if (isLast(c, parent)) {
                    c.setBounds(new Rectangle(p - size.width - 5, sy + 20, size.width, size.height));
                } else {
                    c.setBounds(new Rectangle(sx, sy, size.width, size.height));
                    sx += size.width;
                }
            }
        }
    }

    private boolean inTitle(Component c) {
        return rows.get(c) instanceof TitleRow;
    }

    private boolean inPlugin(Component c) {
        return rows.get(c) instanceof PluginsRow;
    }

    /**
     * Only called from the row branches, so rows.get never returns null here.
     */
    private boolean isLast(Component c) {
        return rows.get(c).getLast() == c;
    }

    private boolean isFirst(Component c) {
        return rows.get(c).getFirst() == c;
    }

    private boolean isLast(Component c, Container parent) {
        if (parent.getComponentCount() == 0) {
            return false;
        }
        return parent.getComponents()[parent.getComponentCount() - 1] == c;
    }

    private boolean isFirst(Component c, Container parent) {
        if (parent.getComponentCount() == 0) {
            return false;
        }
        return parent.getComponents()[0] == c;
    }
}
