// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.event.EditorMouseEvent.
package com.intellij.openapi.editor.event;

import com.intellij.openapi.editor.Editor;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/** A mouse event in an editor's text or gutter. */
public class EditorMouseEvent extends EventObject {
    /**
     * Lacks IntelliJ's consume and isConsumed, which act on the mouse event.
     */
    private final MouseEvent mouseEvent;
    private final EditorMouseEventArea area;

    public EditorMouseEvent(Editor editor, MouseEvent mouseEvent, EditorMouseEventArea area) {
        super(editor);
        this.mouseEvent = mouseEvent;
        this.area = area;
    }

    public Editor getEditor() {
        return (Editor) getSource();
    }

    public MouseEvent getMouseEvent() {
        return mouseEvent;
    }

    public EditorMouseEventArea getArea() {
        return area;
    }
}
