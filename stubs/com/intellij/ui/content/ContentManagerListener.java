// Stand-in for IntelliJ IDEA: com.intellij.ui.content.ContentManagerListener.
package com.intellij.ui.content;

import java.util.EventListener;

/** Hears contents added to, removed from and selected in a content manager. */
public interface ContentManagerListener extends EventListener {
    default void contentAdded(ContentManagerEvent event) {
    }

    default void contentRemoved(ContentManagerEvent event) {
    }

    default void selectionChanged(ContentManagerEvent event) {
    }
}
