// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiAnnotationOwner.
package com.intellij.psi;

/** What holds annotations (a modifier list). */
public interface PsiAnnotationOwner {
    PsiAnnotation[] getAnnotations();

    /** The annotation whose qualified name is that, or null. */
    PsiAnnotation findAnnotation(String qualifiedName);

    default PsiAnnotation[] getApplicableAnnotations() {
        return getAnnotations();
    }
}
