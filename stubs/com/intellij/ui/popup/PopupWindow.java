// Part of the IntelliJ IDEA stand-in: the window a popup or balloon opens when there is a display.
package com.intellij.ui.popup;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * An undecorated window showing a popup's content; a press outside it runs the outside action
 * when one is given. Never used under a headless JVM.
 */
final class PopupWindow {
    private final JWindow window;
    private AWTEventListener outsideListener;

    PopupWindow(JComponent content, boolean border, Runnable onClickOutside) {
        window = new JWindow(activeWindow());
        if (border) {
            content.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), content.getBorder()));
        }
        window.getContentPane().add(content);
        window.pack();
        if (onClickOutside != null) {
            outsideListener = event -> {
                if (event.getID() == MouseEvent.MOUSE_PRESSED && event.getSource() instanceof Component c
                        && SwingUtilities.getWindowAncestor(c) != window && c != window) {
                    SwingUtilities.invokeLater(onClickOutside);
                }
            };
            Toolkit.getDefaultToolkit().addAWTEventListener(outsideListener, AWTEvent.MOUSE_EVENT_MASK);
        }
    }

    static Window activeWindow() {
        Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        if (w != null) {
            return w;
        }
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing()) {
                return f;
            }
        }
        return null;
    }

    void showAt(Point screen) {
        window.setLocation(screen);
        window.setVisible(true);
    }

    void showCentered() {
        Window owner = window.getOwner();
        Rectangle area = owner != null && owner.isShowing() ? owner.getBounds()
                : new Rectangle(new Point(0, 0), Toolkit.getDefaultToolkit().getScreenSize());
        Dimension size = window.getSize();
        showAt(new Point(area.x + (area.width - size.width) / 2, area.y + (area.height - size.height) / 2));
    }

    void pack() {
        window.pack();
    }

    void close() {
        if (outsideListener != null) {
            Toolkit.getDefaultToolkit().removeAWTEventListener(outsideListener);
            outsideListener = null;
        }
        window.setVisible(false);
        window.dispose();
    }
}
