// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.event.EditorMouseListener.
package com.intellij.openapi.editor.event;

import java.util.EventListener;

/** Hears mouse presses, releases, clicks, entries and exits in an editor. */
public interface EditorMouseListener extends EventListener {
    default void mousePressed(EditorMouseEvent event) {
    }

    default void mouseClicked(EditorMouseEvent event) {
    }

    default void mouseReleased(EditorMouseEvent event) {
    }

    default void mouseEntered(EditorMouseEvent event) {
    }

    default void mouseExited(EditorMouseEvent event) {
    }
}
