// Part of the IntelliJ IDEA stand-in: sends the PsiTreeChangeEvents of one edit of a file's PSI.
package com.intellij.psi.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiTreeChangeEvent;
import com.intellij.psi.util.PsiModificationTracker;

/**
 * For an edit of a file's tree: the before* event, then (once the tree has changed) the file's
 * modification stamp and the project's PsiModificationTracker grow, the after event goes out, and a
 * generic childrenChanged of the file closes the edit, as in the IDE. Edits of a fragment (no file)
 * send nothing.
 */
final class PsiTreeEvents {
    private static final PsiTreeEvents NONE = new PsiTreeEvents(null);

    private final StandInPsiFile file;

    private PsiTreeEvents(StandInPsiFile file) {
        this.file = file;
    }

    static PsiTreeEvents of(StandInPsiFile file) {
        return file == null ? NONE : new PsiTreeEvents(file);
    }

    private PsiManager manager() {
        return file == null || file.getProject() == null ? null : PsiManager.getInstance(file.getProject());
    }

    private PsiTreeChangeEvent event(PsiElement parent, PsiElement child, PsiElement oldChild, PsiElement newChild) {
        PsiTreeChangeEvent e = new PsiTreeChangeEvent(manager(), file, parent);
        e.setChild(child);
        e.setOldChild(oldChild);
        e.setNewChild(newChild);
        return e;
    }

    private void changed() {
        file.modified();
        PsiModificationTracker.getInstance(file.getProject()).incCounter();
    }

    private void closeEdit() {
        PsiManager m = manager();
        m.fireChildrenChanged(new PsiTreeChangeEvent(m, file, file));
    }

    void beforeChildAddition(PsiElement parent, PsiElement child) {
        PsiManager m = manager();
        if (m == null) {
            return;
        }
        m.fireBeforeChildrenChange(event(parent, null, null, null));
        m.fireBeforeChildAddition(event(parent, child, null, null));
    }

    void childAdded(PsiElement parent, PsiElement child) {
        PsiManager m = manager();
        if (m == null) {
            return;
        }
        changed();
        m.fireChildAdded(event(parent, child, null, null));
        closeEdit();
    }

    void beforeChildRemoval(PsiElement parent, PsiElement child) {
        PsiManager m = manager();
        if (m == null) {
            return;
        }
        m.fireBeforeChildrenChange(event(parent, null, null, null));
        m.fireBeforeChildRemoval(event(parent, child, null, null));
    }

    void childRemoved(PsiElement parent, PsiElement child) {
        PsiManager m = manager();
        if (m == null) {
            return;
        }
        changed();
        m.fireChildRemoved(event(parent, child, null, null));
        closeEdit();
    }

    void beforeChildReplacement(PsiElement parent, PsiElement oldChild, PsiElement newChild) {
        PsiManager m = manager();
        if (m == null) {
            return;
        }
        m.fireBeforeChildrenChange(event(parent, null, null, null));
        m.fireBeforeChildReplacement(event(parent, null, oldChild, newChild));
    }

    void childReplaced(PsiElement parent, PsiElement oldChild, PsiElement newChild) {
        PsiManager m = manager();
        if (m == null) {
            return;
        }
        changed();
        PsiTreeChangeEvent e = event(parent, null, oldChild, newChild);
        m.fireChildReplaced(e);
        closeEdit();
    }
}
