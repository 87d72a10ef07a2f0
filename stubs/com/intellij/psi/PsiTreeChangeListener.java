// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiTreeChangeListener.
package com.intellij.psi;

import java.util.EventListener;

/** Told of every change of the PSI of a project's files, before and after it happens. */
public interface PsiTreeChangeListener extends EventListener {
    void beforeChildAddition(PsiTreeChangeEvent event);

    void beforeChildRemoval(PsiTreeChangeEvent event);

    void beforeChildReplacement(PsiTreeChangeEvent event);

    void beforeChildMovement(PsiTreeChangeEvent event);

    void beforeChildrenChange(PsiTreeChangeEvent event);

    void beforePropertyChange(PsiTreeChangeEvent event);

    void childAdded(PsiTreeChangeEvent event);

    void childRemoved(PsiTreeChangeEvent event);

    void childReplaced(PsiTreeChangeEvent event);

    void childrenChanged(PsiTreeChangeEvent event);

    void childMoved(PsiTreeChangeEvent event);

    void propertyChanged(PsiTreeChangeEvent event);
}
