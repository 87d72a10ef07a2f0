/*
 * Static helpers over Kotlin PSI trees. Two of them climb parent links from any element to the
 * nearest enclosing class or function. The other two turn a class or an annotation entry into a
 * display string, returning an empty string instead of null.
 */
package com.obriro.elements.ext.utils;

import com.intellij.psi.PsiElement;

import java.util.Objects;

import org.jetbrains.kotlin.name.FqName;
import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtFunction;

public class KotlinUtils {

    /**
     * The walk starts at the element itself, so a KtClass argument comes back unchanged; it
     * returns null once the walk passes the root without finding a class.
     */
    public static KtClass clazz(PsiElement element) {
        PsiElement current = element;
        while (!(current instanceof KtClass)) {
            current = current.getParent();
            if (current == null) return null;
        }
        return (KtClass) current;
    }

    public static String className(KtClass clazz) {
        if (clazz == null) return "";
        FqName qualifiedName = clazz.getFqName();
        return qualifiedName != null ? qualifiedName.asString() : "";
    }

    /**
     * Yields an empty string when the entry has no short name, and prints a note to standard
     * output in that case.
     */
    public static String annotationName(KtAnnotationEntry entry) {
        if (entry == null) return "";
        try {
            return Objects.requireNonNull(entry.getShortName()).asString();
        } catch (NullPointerException ne) {
            System.out.println("empty Kt annotation");
            return "";
        }
    }

    public static KtFunction function(PsiElement element) {
        if (element instanceof KtFunction) {
            return (KtFunction) element;
        }
        PsiElement current = element;
        while (!(current instanceof KtFunction)) {
            current = current.getParent();
            if (current == null) return null;
        }
        return (KtFunction) current;
    }
}
