// Part of the IntelliJ IDEA stand-in: the line fragments ComparisonManager computes.
package com.intellij.diff.fragments;

/** A block of changed lines with their offsets. */
public record LineFragmentImpl(int startLine1, int endLine1, int startLine2, int endLine2,
                               int startOffset1, int endOffset1, int startOffset2, int endOffset2)
        implements LineFragment {

    @Override
    public int getStartLine1() {
        return startLine1;
    }

    @Override
    public int getEndLine1() {
        return endLine1;
    }

    @Override
    public int getStartLine2() {
        return startLine2;
    }

    @Override
    public int getEndLine2() {
        return endLine2;
    }

    @Override
    public int getStartOffset1() {
        return startOffset1;
    }

    @Override
    public int getEndOffset1() {
        return endOffset1;
    }

    @Override
    public int getStartOffset2() {
        return startOffset2;
    }

    @Override
    public int getEndOffset2() {
        return endOffset2;
    }
}
