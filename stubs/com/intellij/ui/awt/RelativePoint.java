// Stand-in for IntelliJ IDEA: com.intellij.ui.awt.RelativePoint.
package com.intellij.ui.awt;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/** A point relative to a component, or a point on the screen when there is no component. */
public class RelativePoint {
    private final Component component;
    private final Point point;

    public RelativePoint(Component component, Point point) {
        this.component = component;
        this.point = new Point(point);
    }

    public RelativePoint(MouseEvent event) {
        this(event.getComponent(), event.getPoint());
    }

    public static RelativePoint fromScreen(Point screenPoint) {
        return new RelativePoint(null, screenPoint);
    }

    /** The component the point is relative to, null for a screen point. */
    public Component getComponent() {
        return component;
    }

    public Point getPoint() {
        return new Point(point);
    }

    /** The point on the screen; for a component not on screen, the relative point itself. */
    public Point getScreenPoint() {
        Point p = new Point(point);
        if (component != null && component.isShowing()) {
            SwingUtilities.convertPointToScreen(p, component);
        }
        return p;
    }

    @Override
    public String toString() {
        return (component == null ? "screen" : component.getClass().getSimpleName()) + " " + point.x + "," + point.y;
    }
}
