// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.EditorSettings.
package com.intellij.openapi.editor;

/** The look of one editor; the gutter follows the line-number and line-marker settings. */
public interface EditorSettings {
    boolean isLineNumbersShown();

    void setLineNumbersShown(boolean shown);

    boolean isLineMarkerAreaShown();

    void setLineMarkerAreaShown(boolean shown);

    boolean isFoldingOutlineShown();

    void setFoldingOutlineShown(boolean shown);

    boolean isRightMarginShown();

    void setRightMarginShown(boolean shown);

    int getAdditionalLinesCount();

    void setAdditionalLinesCount(int additionalLinesCount);

    int getAdditionalColumnsCount();

    void setAdditionalColumnsCount(int additionalColumnsCount);

    boolean isAdditionalPageAtBottom();

    void setAdditionalPageAtBottom(boolean value);

    boolean isCaretRowShown();

    void setCaretRowShown(boolean shown);
}
