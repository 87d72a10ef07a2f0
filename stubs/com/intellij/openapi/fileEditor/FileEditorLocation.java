// Stand-in for IntelliJ IDEA: com.intellij.openapi.fileEditor.FileEditorLocation.
package com.intellij.openapi.fileEditor;

/** A position inside a file editor. */
public interface FileEditorLocation extends Comparable<FileEditorLocation> {
    FileEditor getEditor();
}
