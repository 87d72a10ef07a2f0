// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.event.EditorMouseEventArea.
package com.intellij.openapi.editor.event;

/** Where in an editor a mouse event happened. */
public enum EditorMouseEventArea {
    EDITING_AREA, LINE_NUMBERS_AREA, LINE_MARKERS_AREA
}
