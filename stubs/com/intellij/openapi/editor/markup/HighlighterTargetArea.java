// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.markup.HighlighterTargetArea.
package com.intellij.openapi.editor.markup;

/** Whether a highlighter covers exactly its range or the whole lines of it. */
public enum HighlighterTargetArea {
    EXACT_RANGE, LINES_IN_RANGE
}
