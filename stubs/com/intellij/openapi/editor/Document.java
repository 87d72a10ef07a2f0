// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.Document.
package com.intellij.openapi.editor;

import com.intellij.openapi.util.UserDataHolder;

/** The text of a file or of a scratch buffer, with line lookups. Lines are separated by '\n'. */
public interface Document extends UserDataHolder {
    String getText();

    CharSequence getCharsSequence();

    int getTextLength();

    int getLineCount();

    int getLineNumber(int offset);

    int getLineStartOffset(int line);

    /** The offset of the end of the line, before its line separator. */
    int getLineEndOffset(int line);

    void setText(CharSequence text);

    /** Grows by one with every change. */
    long getModificationStamp();
}
