// Part of the IntelliJ IDEA stand-in: a Java modifier list (com.intellij.psi.PsiModifierList).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiModifier;
import com.intellij.psi.PsiModifierList;
import com.intellij.psi.impl.StandInPsiElement;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Annotations and modifier keywords; implied modifiers (interface members) count as present. */
public class PsiModifierListImpl extends StandInPsiElement implements PsiModifierList {
    private final Set<String> explicit = new LinkedHashSet<>();

    public PsiModifierListImpl(List<String> modifiers) {
        explicit.addAll(modifiers);
    }

    @Override
    public PsiAnnotation[] getAnnotations() {
        return childrenOfType(PsiAnnotation.class).toArray(PsiAnnotation.EMPTY_ARRAY);
    }

    @Override
    public PsiAnnotation findAnnotation(String qualifiedName) {
        for (PsiAnnotation a : getAnnotations()) {
            if (qualifiedName.equals(a.getQualifiedName())) {
                return a;
            }
        }
        return null;
    }

    @Override
    public boolean hasExplicitModifier(String name) {
        return explicit.contains(name);
    }

    @Override
    public boolean hasModifierProperty(String name) {
        if (explicit.contains(name)) {
            return true;
        }
        PsiElement owner = getParent();
        PsiClass container = owner instanceof PsiMethod m ? m.getContainingClass()
                : owner instanceof PsiField f ? f.getContainingClass()
                : owner instanceof PsiClass c ? c.getContainingClass() : null;
        boolean inInterface = container != null && container.isInterface();
        if (PsiModifier.PACKAGE_LOCAL.equals(name)) {
            return !inInterface && !explicit.contains(PsiModifier.PUBLIC) && !explicit.contains(PsiModifier.PROTECTED)
                    && !explicit.contains(PsiModifier.PRIVATE);
        }
        if (inInterface) {
            if (owner instanceof PsiMethod) {
                boolean hasBody = explicit.contains(PsiModifier.DEFAULT) || explicit.contains(PsiModifier.STATIC)
                        || explicit.contains(PsiModifier.PRIVATE);
                return PsiModifier.PUBLIC.equals(name) && !explicit.contains(PsiModifier.PRIVATE)
                        || PsiModifier.ABSTRACT.equals(name) && !hasBody;
            }
            if (owner instanceof PsiField) {
                return PsiModifier.PUBLIC.equals(name) || PsiModifier.STATIC.equals(name) || PsiModifier.FINAL.equals(name);
            }
            if (owner instanceof PsiClass) {
                return PsiModifier.PUBLIC.equals(name) || PsiModifier.STATIC.equals(name);
            }
        }
        // Implied modifiers stop here: unlike IntelliJ, nested enums, records and interfaces
        // outside interfaces are not reported as static, and enums and records are not reported as
        // final.
        if (owner instanceof PsiClass c && c.isInterface()) {
            return PsiModifier.ABSTRACT.equals(name);
        }
        return false;
    }

    @Override
    protected String childSeparator() {
        return "\n";
    }
}
