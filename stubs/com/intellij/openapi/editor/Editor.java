// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.Editor.
package com.intellij.openapi.editor;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.editor.event.EditorMouseListener;
import com.intellij.openapi.editor.markup.MarkupModel;
import com.intellij.openapi.project.Project;

import javax.swing.JComponent;

/** A text editor over a document: a Swing text component with a caret, a gutter and highlighters. */
public interface Editor {
    Document getDocument();

    /** The project the editor was created for, or null. */
    Project getProject();

    /** The editor's whole component (scroll pane with gutter), to put in a panel. */
    JComponent getComponent();

    /** The text component itself. */
    JComponent getContentComponent();

    CaretModel getCaretModel();

    ScrollingModel getScrollingModel();

    MarkupModel getMarkupModel();

    EditorSettings getSettings();

    EditorKind getEditorKind();

    boolean isViewer();

    boolean isDisposed();

    void addEditorMouseListener(EditorMouseListener listener);

    /** Adds the listener until parentDisposable is disposed. */
    void addEditorMouseListener(EditorMouseListener listener, Disposable parentDisposable);

    void removeEditorMouseListener(EditorMouseListener listener);
}
