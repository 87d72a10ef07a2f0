// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.markup.MarkupModel.
package com.intellij.openapi.editor.markup;

import com.intellij.openapi.editor.Document;

/** The highlighted ranges of an editor; the editor paints them. */
public interface MarkupModel {
    Document getDocument();

    RangeHighlighter addRangeHighlighter(int startOffset, int endOffset, int layer, TextAttributes attributes,
                                         HighlighterTargetArea targetArea);

    RangeHighlighter[] getAllHighlighters();

    void removeHighlighter(RangeHighlighter highlighter);

    void removeAllHighlighters();
}
