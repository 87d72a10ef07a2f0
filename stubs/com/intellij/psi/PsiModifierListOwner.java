// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiModifierListOwner.
package com.intellij.psi;

/** A declaration with modifiers and annotations. */
public interface PsiModifierListOwner extends PsiElement {
    PsiModifierList getModifierList();

    default boolean hasModifierProperty(String name) {
        PsiModifierList list = getModifierList();
        return list != null && list.hasModifierProperty(name);
    }

    default PsiAnnotation[] getAnnotations() {
        PsiModifierList list = getModifierList();
        return list == null ? PsiAnnotation.EMPTY_ARRAY : list.getAnnotations();
    }

    /** The annotation of that qualified name, or null. */
    default PsiAnnotation getAnnotation(String qualifiedName) {
        PsiModifierList list = getModifierList();
        return list == null ? null : list.findAnnotation(qualifiedName);
    }

    default boolean hasAnnotation(String qualifiedName) {
        return getAnnotation(qualifiedName) != null;
    }
}
