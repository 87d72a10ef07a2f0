// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.types.TypeEvalContext.
package com.jetbrains.python.psi.types;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

/** How far type evaluation may go; the stand-in always evaluates from the PSI it has. */
public final class TypeEvalContext {
    private final Project project;
    private final PsiFile origin;

    private TypeEvalContext(Project project, PsiFile origin) {
        this.project = project;
        this.origin = origin;
    }

    public static TypeEvalContext userInitiated(Project project, PsiFile origin) {
        return new TypeEvalContext(project, origin);
    }

    /**
     * Builds the same context as userInitiated in this stub, unlike IntelliJ, where codeAnalysis
     * gives a more limited type inference than userInitiated.
     */
    public static TypeEvalContext codeAnalysis(Project project, PsiFile origin) {
        return new TypeEvalContext(project, origin);
    }

    public static TypeEvalContext codeInsightFallback(Project project) {
        return new TypeEvalContext(project, null);
    }

    public Project getProject() {
        return project;
    }

    public PsiFile getOrigin() {
        return origin;
    }
}
