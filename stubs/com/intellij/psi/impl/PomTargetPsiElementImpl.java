// Stand-in for IntelliJ IDEA: com.intellij.psi.impl.PomTargetPsiElementImpl.
package com.intellij.psi.impl;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

/** A PSI element standing for a target that is not itself PSI; it navigates to the element given. */
public class PomTargetPsiElementImpl extends StandInPsiElement {
    private final Project project;
    private final PsiElement navigationElement;
    private final String name;

    /**
     * Built from a name and a PSI element to navigate to, while IntelliJ's constructor takes a
     * Project and a PomTarget and gets name and navigation from that target.
     */
    public PomTargetPsiElementImpl(Project project, String name, PsiElement navigationElement) {
        this.project = project;
        this.name = name;
        this.navigationElement = navigationElement;
    }

    @Override
    public Project getProject() {
        return project;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public PsiElement getNavigationElement() {
        return navigationElement == null ? this : navigationElement;
    }

    @Override
    public PsiFile getContainingFile() {
        return navigationElement == null ? null : navigationElement.getContainingFile();
    }

    @Override
    public boolean canNavigate() {
        return navigationElement != null && navigationElement.isValid()
                && navigationElement instanceof com.intellij.pom.Navigatable n && n.canNavigate();
    }

    @Override
    public void navigate(boolean requestFocus) {
        if (canNavigate()) {
            ((com.intellij.pom.Navigatable) navigationElement).navigate(requestFocus);
        }
    }

    @Override
    public String getText() {
        return navigationElement == null ? "" : navigationElement.getText();
    }
}
