// Stand-in for IntelliJ IDEA: com.intellij.openapi.fileEditor.FileEditorPolicy.
package com.intellij.openapi.fileEditor;

/** How a provider's editor sits beside the default text editor of a file. */
public enum FileEditorPolicy {
    NONE, HIDE_DEFAULT_EDITOR, HIDE_OTHER_EDITORS, PLACE_BEFORE_DEFAULT_EDITOR, PLACE_AFTER_DEFAULT_EDITOR
}
