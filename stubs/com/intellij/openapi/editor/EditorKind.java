// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.EditorKind.
package com.intellij.openapi.editor;

/** What an editor is for. */
public enum EditorKind {
    UNTYPED, MAIN_EDITOR, CONSOLE, PREVIEW, DIFF
}
