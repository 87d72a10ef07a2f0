// Stand-in for IntelliJ IDEA: com.intellij.openapi.fileEditor.TextEditor.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.editor.Editor;

/** The default editor of a text file: a file editor over an Editor. */
public interface TextEditor extends FileEditor {
    Editor getEditor();
}
