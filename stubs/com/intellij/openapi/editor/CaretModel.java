// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.CaretModel.
package com.intellij.openapi.editor;

/** The caret of an editor (the stand-in's editors have one). */
public interface CaretModel {
    Caret getCurrentCaret();

    Caret getPrimaryCaret();

    int getOffset();

    void moveToOffset(int offset);
}
