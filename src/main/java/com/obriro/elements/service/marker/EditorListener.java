/*
 * Re-runs code highlighting on a file whenever the user clicks in an editor that shows it. On
 * construction the service attaches itself as a mouse listener to every open editor. It also
 * registers for editor creation, so editors opened later get the same listener. Both registrations
 * pass this service as the parent disposable. A click resolves the editor's project and PSI file,
 * then restarts the daemon analyzer on that file, so markers are computed again.
 */
package com.obriro.elements.service.marker;

import com.intellij.codeInsight.daemon.DaemonCodeAnalyzer;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.Service;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.EditorFactory;
import com.intellij.openapi.editor.event.EditorFactoryEvent;
import com.intellij.openapi.editor.event.EditorFactoryListener;
import com.intellij.openapi.editor.event.EditorMouseEvent;
import com.intellij.openapi.editor.event.EditorMouseListener;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiFile;

import org.jetbrains.annotations.NotNull;

@Service
public final class EditorListener implements Disposable, EditorFactoryListener, EditorMouseListener {

    public EditorListener() {
        EditorFactory.getInstance().getEditorList().forEach(editor -> editor.addEditorMouseListener(this, this));
        EditorFactory.getInstance().addEditorFactoryListener(this, this);
    }

    @Override
    public void dispose() {
        EditorFactory.getInstance().getEditorList().forEach(editor -> editor.removeEditorMouseListener(this));

    }

    @Override
    public void editorCreated(@NotNull EditorFactoryEvent e) {
        e.getEditor().addEditorMouseListener(this, this);
    }

    @Override
    public void editorReleased(@NotNull EditorFactoryEvent e) {
        e.getEditor().removeEditorMouseListener(this);
    }

    @Override
    public synchronized void mouseClicked(@NotNull EditorMouseEvent e) {
        Editor editor = e.getEditor();
        Project project = editor.getProject();
        // Without a project there is no PSI manager or analyzer to use, so the click is ignored.
        if (project == null)
            return;
        PsiFile psiFile = PsiDocumentManager.getInstance(project).getPsiFile(editor.getDocument());
        if (psiFile == null)
            return;
        // The restart makes the analyzer rerun its passes for this one file, which repaints the
        // markers shown there.
        DaemonCodeAnalyzer.getInstance(project).restart(psiFile);
    }
}
