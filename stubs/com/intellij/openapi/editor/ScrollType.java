// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.ScrollType.
package com.intellij.openapi.editor;

/** How an editor scrolls to a position. */
public enum ScrollType {
    RELATIVE, CENTER, MAKE_VISIBLE, CENTER_UP, CENTER_DOWN
}
