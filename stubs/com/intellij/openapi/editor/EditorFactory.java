// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.EditorFactory.
package com.intellij.openapi.editor;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.editor.event.EditorFactoryEvent;
import com.intellij.openapi.editor.event.EditorFactoryListener;
import com.intellij.openapi.editor.impl.DocumentImpl;
import com.intellij.openapi.editor.impl.EditorImpl;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates documents and editors and keeps the editors not yet released; its listeners hear every
 * editor created and released.
 */
public class EditorFactory {
    private final List<Editor> editors = new CopyOnWriteArrayList<>();
    private final List<EditorFactoryListener> listeners = new CopyOnWriteArrayList<>();

    public static EditorFactory getInstance() {
        return ApplicationManager.getApplication().getService(EditorFactory.class);
    }

    public Document createDocument(CharSequence text) {
        return new DocumentImpl(text);
    }

    public Editor createEditor(Document document) {
        return createEditor(document, null);
    }

    public Editor createEditor(Document document, Project project) {
        return createEditor(document, project, EditorKind.UNTYPED);
    }

    public Editor createEditor(Document document, Project project, EditorKind kind) {
        return create(new EditorImpl(document, project, kind, false));
    }

    /** An editor for text of fileType; a viewer is read-only. */
    public Editor createEditor(Document document, Project project, FileType fileType, boolean isViewer) {
        // The file type is ignored here, so nothing is highlighted by it; IntelliJ sets up the
        // editor's highlighter from the file type.
        return create(new EditorImpl(document, project, EditorKind.UNTYPED, isViewer));
    }

    private Editor create(Editor editor) {
        editors.add(editor);
        EditorFactoryEvent event = new EditorFactoryEvent(this, editor);
        listeners.forEach(l -> l.editorCreated(event));
        return editor;
    }

    /** Releases the editor: it is disposed and the listeners hear of it. */
    public void releaseEditor(Editor editor) {
        if (!editors.remove(editor)) {
            return;
        }
        EditorFactoryEvent event = new EditorFactoryEvent(this, editor);
        listeners.forEach(l -> l.editorReleased(event));
        if (editor instanceof EditorImpl impl) {
            impl.releaseForFactory();
        }
    }

    /** The editors not yet released. */
    public List<Editor> getEditorList() {
        return List.copyOf(editors);
    }

    public Editor[] getAllEditors() {
        return editors.toArray(new Editor[0]);
    }

    /** The editors of a document (of any project). */
    public Editor[] getEditors(Document document) {
        List<Editor> list = new ArrayList<>();
        for (Editor e : editors) {
            if (e.getDocument() == document) {
                list.add(e);
            }
        }
        return list.toArray(new Editor[0]);
    }

    /** Adds the listener until parentDisposable is disposed. */
    public void addEditorFactoryListener(EditorFactoryListener listener, Disposable parentDisposable) {
        listeners.add(listener);
        Disposer.register(parentDisposable, () -> listeners.remove(listener));
    }
}
