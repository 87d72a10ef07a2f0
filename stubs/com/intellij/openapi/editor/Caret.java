// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.Caret.
package com.intellij.openapi.editor;

/** The caret of an editor. */
public interface Caret {
    Editor getEditor();

    int getOffset();

    void moveToOffset(int offset);
}
