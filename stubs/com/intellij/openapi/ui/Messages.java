// Stand-in for IntelliJ IDEA: com.intellij.openapi.ui.Messages.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;

/**
 * Message boxes. Each one shown is recorded ({@link #getShownMessages()}); a window opens only when
 * the JVM has a display.
 */
public class Messages {
    /** A message box shown: its kind (e.g. "warning"), title and message. */
    public record Shown(String kind, String title, String message) {
    }

    private static final List<Shown> SHOWN = new CopyOnWriteArrayList<>();

    public static void showWarningDialog(String message, String title) {
        show("warning", JOptionPane.WARNING_MESSAGE, message, title);
    }

    public static void showErrorDialog(Project project, String message, String title) {
        // The project is ignored and the box is parented to the active window, where IntelliJ uses
        // the project to find the parent frame.
        show("error", JOptionPane.ERROR_MESSAGE, message, title);
    }

    private static void show(String kind, int type, String message, String title) {
        SHOWN.add(new Shown(kind, title, message));
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
                    message, title, type);
        }
    }

    /** The message boxes shown so far, oldest first. */
    public static List<Shown> getShownMessages() {
        return List.copyOf(SHOWN);
    }

    public static void clearShownMessages() {
        SHOWN.clear();
    }
}
