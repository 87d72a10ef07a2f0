// Stand-in for IntelliJ IDEA: com.intellij.diff.fragments.LineFragment.
package com.intellij.diff.fragments;

/**
 * A block of changed lines: lines [startLine1, endLine1) of the first text against
 * [startLine2, endLine2) of the second, with the character offsets of those lines.
 */
public interface LineFragment {
    int getStartLine1();

    int getEndLine1();

    int getStartLine2();

    int getEndLine2();

    int getStartOffset1();

    int getEndOffset1();

    int getStartOffset2();

    int getEndOffset2();
}
