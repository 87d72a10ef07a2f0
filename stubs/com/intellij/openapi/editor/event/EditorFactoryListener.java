// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.event.EditorFactoryListener.
package com.intellij.openapi.editor.event;

import java.util.EventListener;

/** Hears editors created and released by the EditorFactory. */
public interface EditorFactoryListener extends EventListener {
    default void editorCreated(EditorFactoryEvent event) {
    }

    default void editorReleased(EditorFactoryEvent event) {
    }
}
