// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiModifierList.
package com.intellij.psi;

/** A declaration's annotations and modifier keywords. */
public interface PsiModifierList extends PsiElement, PsiAnnotationOwner {
    /** Whether the keyword is written (or implied, e.g. public and abstract for interface methods). */
    boolean hasModifierProperty(String name);

    boolean hasExplicitModifier(String name);
}
