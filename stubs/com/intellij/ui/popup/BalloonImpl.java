// Part of the IntelliJ IDEA stand-in: the balloons JBPopupFactory's balloon builder creates.
package com.intellij.ui.popup;

import com.intellij.openapi.ui.popup.Balloon;
import com.intellij.openapi.ui.popup.JBPopupFactory;
import com.intellij.ui.awt.RelativePoint;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JComponent;

/**
 * A balloon over a content component. Showing it records it in JBPopupFactory, with where it was
 * shown; a window opens beside the point only when the JVM has a display.
 */
public class BalloonImpl implements Balloon {
    private final JComponent content;
    private final Color fillColor;
    private final Color borderColor;
    private final Insets borderInsets;
    private final Insets contentInsets;
    private final boolean hideOnAction;
    private final boolean hideOnClickOutside;
    private final boolean hideOnLinkClick;
    private final int animationCycle;
    private final long fadeoutTime;
    private PopupWindow window;
    private RelativePoint target;
    private Position position;
    private boolean visible;
    private boolean disposed;

    public BalloonImpl(JComponent content, Color fillColor, Color borderColor, Insets borderInsets, Insets contentInsets,
                       boolean hideOnAction, boolean hideOnClickOutside, boolean hideOnLinkClick, int animationCycle,
                       long fadeoutTime) {
        this.content = content;
        this.fillColor = fillColor;
        this.borderColor = borderColor;
        this.borderInsets = borderInsets;
        this.contentInsets = contentInsets;
        this.hideOnAction = hideOnAction;
        this.hideOnClickOutside = hideOnClickOutside;
        this.hideOnLinkClick = hideOnLinkClick;
        this.animationCycle = animationCycle;
        this.fadeoutTime = fadeoutTime;
    }

    @Override
    public void show(RelativePoint target, Position preferredPosition) {
        // The fadeout time, animation cycle, insets and the hide-on-action and hide-on-link-click
        // flags are only kept for reading, so this balloon never fades out or hides by itself.
        // IntelliJ hides a balloon on its own once a positive fadeout time has passed.
        if (disposed) {
            return;
        }
        this.target = target;
        this.position = preferredPosition;
        visible = true;
        JBPopupFactory.getInstance().balloonShown(this);
        if (!GraphicsEnvironment.isHeadless()) {
            window = new PopupWindow(content, false, hideOnClickOutside ? this::hide : null);
            window.showAt(place(target.getScreenPoint(), content.getPreferredSize(), preferredPosition));
        }
    }

    private static Point place(Point p, Dimension size, Position position) {
        return switch (position) {
            case atRight -> new Point(p.x + 8, p.y - size.height / 2);
            case atLeft -> new Point(p.x - 8 - size.width, p.y - size.height / 2);
            case above -> new Point(p.x - size.width / 2, p.y - 8 - size.height);
            case below -> new Point(p.x - size.width / 2, p.y + 8);
        };
    }

    @Override
    public void hide() {
        hide(false);
    }

    @Override
    public void hide(boolean ok) {
        // The ok flag is ignored here. In IntelliJ it reaches the balloon's listeners and tells
        // them whether it closed with success.
        dispose();
    }

    @Override
    public void dispose() {
        visible = false;
        disposed = true;
        if (window != null) {
            window.close();
            window = null;
        }
    }

    @Override
    public void revalidate() {
        content.revalidate();
        content.repaint();
        if (window != null) {
            window.pack();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public boolean isVisible() {
        return visible;
    }

    public JComponent getContent() {
        return content;
    }

    /** The point it was shown at, null before it is shown. */
    public RelativePoint getTarget() {
        return target;
    }

    public Position getPosition() {
        return position;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public Color getBorderColor() {
        return borderColor;
    }

    public boolean isHideOnAction() {
        return hideOnAction;
    }

    public boolean isHideOnLinkClick() {
        return hideOnLinkClick;
    }

    @Override
    public String toString() {
        return "Balloon " + content.getClass().getSimpleName() + (target == null ? "" : " at " + target);
    }
}
