/*
 * Static helpers that walk parent links from a PSI element to its nearest enclosing class or
 * method, testing the element itself first and returning null when the top of the tree is reached
 * without a match.
 */
package com.obriro.elements.ext.language.java;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;

public class JavaUtils {

    public static PsiClass clazz(PsiElement e) {
        PsiElement e2 = e;
        while (!(e2 instanceof PsiClass)) {
            e2 = e2.getParent();
            if (e2 == null) return null;
        }
        return (PsiClass) e2;
    }

    public static PsiMethod method(PsiElement e) {
        if (e instanceof PsiMethod) return (PsiMethod) e;
        PsiElement e2 = e;
        while (!(e2 instanceof PsiMethod)) {
            e2 = e2.getParent();
            if (e2 == null) return null;
        }
        return (PsiMethod) e2;
    }
}
