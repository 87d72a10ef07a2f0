/*
 * Default Java PSI helpers shared by stack elements: they find the class enclosing an element,
 * build its dotted name, read annotation attributes into strings without quotes, and resolve a
 * type to its class. None of them keeps state; canonical(PsiElement) chains clazz and
 * canonical(PsiClass).
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiAnnotationMemberValue;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiType;

import java.util.HashMap;
import java.util.Map;

public interface UATElement<E extends PsiElement> extends StackElement<E> {


    /**
     * Walks up getParent starting at e itself, so a PsiClass argument comes back unchanged;
     * passing the root without meeting a class gives null.
     */
    default PsiClass clazz(PsiElement e) {

        PsiElement e2 = e;
        while (!(e2 instanceof PsiClass)) {
            e2 = e2.getParent();
            if (e2 == null) {
                return null;
            }
        }

        return (PsiClass) e2;
    }

    default String canonical(PsiElement pe) {
        PsiClass psiClass = clazz(pe);
        return canonical(psiClass);
    }

    /**
     * Returns "" for null or for a class outside a PsiJavaFile. When getQualifiedName is null the
     * file's package is prefixed, so package "a.b" and name "X" give "a.b.X".
     */
    default String canonical(PsiClass pc) {
        String name = "";
        if (pc != null) {
            PsiFile file = pc.getContainingFile();
            if (file instanceof PsiJavaFile) {
                String qualified = pc.getQualifiedName();
                name = qualified != null
                        ? qualified
                        : ((PsiJavaFile) file).getPackageName() + "." + pc.getName();
            }
        }

        return name;
    }

    /**
     * Keys are the attribute names as written, and each value goes through value below.
     */
    default Map<String, String> properties(PsiAnnotation a) {

        Map<String, String> properties = new HashMap<>();
        a.getAttributes()
                .forEach(
                        att -> {
                            properties.put(att.getAttributeName(), value(a, att.getAttributeName()));
                        }
                );
        return properties;
    }

    default String value(PsiAnnotation pa, String fi) {

        PsiAnnotationMemberValue pv = pa.findAttributeValue(fi);
        if (pv == null) {
            return "";
        }
        String v = pa.findAttributeValue(fi).getText();
        // strip surrounding quotes of string literals
        v = v.startsWith("\"") ? v.substring(1) : v;
        v = v.endsWith("\"") ? v.substring(0, v.length() - 1) : v;

        return v;

    }

    /**
     * Primitive and other non-class types give null, as does a class type that does not resolve.
     */
    default PsiClass resolve(PsiType pt) {
        if (pt instanceof PsiClassType pct) return pct.resolve();
        return null;
    }
}
