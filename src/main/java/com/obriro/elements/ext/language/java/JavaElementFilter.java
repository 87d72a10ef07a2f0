/*
 * Picks out and climbs to Java PSI declarations. mark keeps identifiers that name a variable,
 * class or method, or that sit two levels under an annotation. normal and anchor walk parent links
 * to the nearest enclosing node of an accepted kind, and give null once they reach a file or
 * directory.
 */
package com.obriro.elements.ext.language.java;

import com.obriro.elements.service.language.ElementFilter;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiIdentifier;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiMethodCallExpression;
import com.intellij.psi.PsiVariable;

public class JavaElementFilter implements ElementFilter {

    /**
     * 如果element是标识符，且父元素是PsiVariable,PsiClass,PsiMethod，取出
     * 如果祖父元素是注解，取出
     */
    @Override
    public PsiElement mark(PsiElement e) {
        // Because && binds tighter than ||, each clause pairs the identifier test with exactly one
        // ancestor check.
        if (e instanceof PsiIdentifier && e.getParent() instanceof PsiVariable
                || e instanceof PsiIdentifier && e.getParent() instanceof PsiClass
                || e instanceof PsiIdentifier && e.getParent() instanceof PsiMethod
                || e instanceof PsiIdentifier && e.getParent().getParent() instanceof PsiAnnotation
        ) {
            return e;
        }
        return null;
    }

    @Override
    public PsiElement normal(PsiElement pe) {
        // The element itself is tested first, so one already of an accepted kind is returned
        // unchanged; unlike anchor, normal also stops at annotations and method call expressions.
        while (!(pe instanceof PsiClass) && !(pe instanceof PsiMethod)
                && !(pe instanceof PsiVariable)
                && !(pe instanceof PsiAnnotation)
                && !(pe instanceof PsiMethodCallExpression)
                && pe != null
        ) {
            pe = pe.getParent();
            // A PsiFileSystemItem is a file or directory, so reaching one means no enclosing
            // declaration exists.
            if (pe == null || pe instanceof PsiFileSystemItem) return null;
        }
        return pe;
    }

    @Override
    public PsiElement anchor(PsiElement pe) {
        while (!(pe instanceof PsiClass) && !(pe instanceof PsiMethod)
                && !(pe instanceof PsiVariable)
                && pe != null
        ) {
            pe = pe.getParent();
            if (pe == null || pe instanceof PsiFileSystemItem) return null;
        }
        return pe;
    }
}
