// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.ScrollingModel.
package com.intellij.openapi.editor;

/** Scrolls an editor. */
public interface ScrollingModel {
    void scrollToCaret(ScrollType scrollType);

    void disableAnimation();

    void enableAnimation();
}
