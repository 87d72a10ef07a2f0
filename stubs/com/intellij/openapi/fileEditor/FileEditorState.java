// Stand-in for IntelliJ IDEA: com.intellij.openapi.fileEditor.FileEditorState.
package com.intellij.openapi.fileEditor;

/** The state of a file editor that the IDE saves and restores. */
public interface FileEditorState {
}
