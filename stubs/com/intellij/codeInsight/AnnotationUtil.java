// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.AnnotationUtil.
package com.intellij.codeInsight;

import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiModifierListOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/** Tells whether declarations carry annotations. */
public class AnnotationUtil {
    /** Also look at super classes (for a class) or overridden methods (for a method). */
    public static final int CHECK_HIERARCHY = 0x01;
    /**
     * isAnnotated never reads CHECK_EXTERNAL, CHECK_INFERRED or CHECK_TYPE; in the IDE these flags
     * also count external, inferred and type-use annotations.
     */
    public static final int CHECK_EXTERNAL = 0x02;
    public static final int CHECK_INFERRED = 0x04;
    /** Also look at type-use annotations. */
    public static final int CHECK_TYPE = 0x08;

    public static boolean isAnnotated(PsiModifierListOwner owner, String annotationFqn, int flags) {
        if (owner == null) {
            return false;
        }
        if (findIn(owner, annotationFqn) != null) {
            return true;
        }
        if ((flags & CHECK_HIERARCHY) == 0) {
            return false;
        }
        if (owner instanceof PsiClass c) {
            Set<PsiClass> seen = Collections.newSetFromMap(new IdentityHashMap<>());
            List<PsiClass> queue = new ArrayList<>(List.of(c.getSupers()));
            while (!queue.isEmpty()) {
                PsiClass s = queue.remove(0);
                if (seen.add(s)) {
                    if (findIn(s, annotationFqn) != null) {
                        return true;
                    }
                    queue.addAll(List.of(s.getSupers()));
                }
            }
        } else if (owner instanceof PsiMethod m && m.getContainingClass() != null) {
            int n = m.getParameterList().getParametersCount();
            // Any same-named method with as many parameters counts, overloads included; the IDE
            // checks only the methods this one overrides.
            for (PsiMethod other : m.getContainingClass().findMethodsByName(m.getName(), true)) {
                if (other != m && other.getParameterList().getParametersCount() == n && findIn(other, annotationFqn) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private static PsiAnnotation findIn(PsiModifierListOwner owner, String fqn) {
        for (PsiAnnotation a : owner.getAnnotations()) {
            if (fqn.equals(a.getQualifiedName())) {
                return a;
            }
        }
        return null;
    }
}
