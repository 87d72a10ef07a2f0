// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.markup.RangeHighlighter.
package com.intellij.openapi.editor.markup;

/** A highlighted range of an editor's markup model. */
public interface RangeHighlighter {
    int getStartOffset();

    int getEndOffset();

    int getLayer();

    TextAttributes getTextAttributes();

    HighlighterTargetArea getTargetArea();

    boolean isValid();

    /** Removes the highlighter from its markup model. */
    void dispose();
}
