// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.ex.EditorEx.
package com.intellij.openapi.editor.ex;

import com.intellij.openapi.editor.Editor;

import javax.swing.JComponent;

/** The editor with the settings of its look. */
public interface EditorEx extends Editor {
    void setCaretVisible(boolean visible);

    void setVerticalScrollbarVisible(boolean visible);

    void setHorizontalScrollbarVisible(boolean visible);

    /** The gutter beside the text: line numbers and line marker icons. */
    JComponent getGutterComponentEx();
}
