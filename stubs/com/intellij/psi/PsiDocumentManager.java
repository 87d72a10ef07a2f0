// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiDocumentManager.
package com.intellij.psi;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

/**
 * Joins documents and PSI files through their VirtualFile. The stand-in's PSI edits write the
 * file, so there is nothing to commit.
 */
public class PsiDocumentManager {
    private final Project project;

    public PsiDocumentManager(Project project) {
        this.project = project;
    }

    public static PsiDocumentManager getInstance(Project project) {
        return project.getService(PsiDocumentManager.class);
    }

    public PsiFile getPsiFile(Document document) {
        VirtualFile vf = FileDocumentManager.getInstance().getFile(document);
        return vf == null ? null : PsiManager.getInstance(project).findFile(vf);
    }

    public Document getDocument(PsiFile file) {
        VirtualFile vf = file.getVirtualFile();
        return vf == null ? null : FileDocumentManager.getInstance().getDocument(vf);
    }

    /**
     * Empty, unlike the IDE, which reparses changed documents into their PSI.
     */
    public void commitAllDocuments() {
    }

    /**
     * Always true, whereas the IDE gives false while changes await a commit.
     */
    public boolean isCommitted(Document document) {
        return true;
    }
}
