// Part of the IntelliJ IDEA stand-in: the settings of one editor.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.EditorSettings;

/** The values an editor's settings were given; changes tell the editor to show them. */
public class SettingsImpl implements EditorSettings {
    private final Runnable changed;
    private boolean lineNumbersShown = true;
    private boolean lineMarkerAreaShown = true;
    private boolean foldingOutlineShown = true;
    private boolean rightMarginShown = true;
    private int additionalLinesCount = 5;
    private int additionalColumnsCount = 3;
    private boolean additionalPageAtBottom;
    private boolean caretRowShown = true;

    public SettingsImpl(Runnable changed) {
        this.changed = changed;
    }

    @Override
    public boolean isLineNumbersShown() {
        return lineNumbersShown;
    }

    @Override
    public void setLineNumbersShown(boolean shown) {
        lineNumbersShown = shown;
        changed.run();
    }

    @Override
    public boolean isLineMarkerAreaShown() {
        return lineMarkerAreaShown;
    }

    @Override
    public void setLineMarkerAreaShown(boolean shown) {
        lineMarkerAreaShown = shown;
        changed.run();
    }

    @Override
    public boolean isFoldingOutlineShown() {
        return foldingOutlineShown;
    }

    @Override
    public void setFoldingOutlineShown(boolean shown) {
        // This setter and those below, except setCaretRowShown, store the value without running
        // changed, so the editor is not told to repaint; IntelliJ's own editor settings refresh
        // the editor when these values change.
        foldingOutlineShown = shown;
    }

    @Override
    public boolean isRightMarginShown() {
        return rightMarginShown;
    }

    @Override
    public void setRightMarginShown(boolean shown) {
        rightMarginShown = shown;
    }

    @Override
    public int getAdditionalLinesCount() {
        return additionalLinesCount;
    }

    @Override
    public void setAdditionalLinesCount(int additionalLinesCount) {
        this.additionalLinesCount = additionalLinesCount;
    }

    @Override
    public int getAdditionalColumnsCount() {
        return additionalColumnsCount;
    }

    @Override
    public void setAdditionalColumnsCount(int additionalColumnsCount) {
        this.additionalColumnsCount = additionalColumnsCount;
    }

    @Override
    public boolean isAdditionalPageAtBottom() {
        return additionalPageAtBottom;
    }

    @Override
    public void setAdditionalPageAtBottom(boolean value) {
        additionalPageAtBottom = value;
    }

    @Override
    public boolean isCaretRowShown() {
        return caretRowShown;
    }

    @Override
    public void setCaretRowShown(boolean shown) {
        caretRowShown = shown;
        changed.run();
    }
}
