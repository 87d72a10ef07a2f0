/*
 * Static Kotlin counterparts of the UATElement helpers. They find the enclosing KtClass, take the
 * first reference in the type reference of a declaration, a supertype entry or an annotation,
 * build a class's dotted name, and map annotation arguments to unquoted text. canonicalKt chains
 * clazzKt and canonical.
 */
package com.obriro.elements.ext.stack;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtCallableDeclaration;
import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtFile;
import org.jetbrains.kotlin.psi.KtSuperTypeListEntry;
import org.jetbrains.kotlin.psi.KtTypeReference;

public final class UATKtElementUtils {
    private UATKtElementUtils() {
    }


    /**
     * Same upward walk as UATElement.clazz: it starts at e and returns null once it passes the
     * root.
     */
    public static KtClass clazzKt(PsiElement e) {
        PsiElement e2 = e;
        while (!(e2 instanceof KtClass)) {
            e2 = e2.getParent();
            if (e2 == null) {
                return null;
            }
        }
        return (KtClass) e2;
    }

    /**
     * Null when no type is written, as for a property whose type is inferred; otherwise the
     * reference found at offset 0 of the type text.
     */
    public static PsiReference reference(KtCallableDeclaration c) {
        KtTypeReference r = c.getTypeReference();

        return (r != null) ? r.findReferenceAt(0) : null;

    }

    public static PsiReference reference(KtSuperTypeListEntry c) {
        KtTypeReference r = c.getTypeReference();

        return r != null ? r.findReferenceAt(0) : null;

    }

    public static PsiReference reference(KtAnnotationEntry c) {
        KtTypeReference r = c.getTypeReference();

        return r != null ? r.findReferenceAt(0) : null;

    }

    public static String canonicalKt(PsiElement pe) {
        return canonical(clazzKt(pe));
    }

    /**
     * Empty for null. It prefers getFqName, and otherwise joins package and name, leaving out the
     * dot in the root package: package "" with class Foo gives "Foo", and package "a.b" gives
     * "a.b.Foo".
     */
    public static String canonical(KtClass kc) {
        String name = "";

        if (kc != null) {
            KtFile file = kc.getContainingKtFile();
            String pkg = file.getPackageName();
            name = kc.getFqName() != null ? kc.getFqName().asString()
                    : (pkg.isEmpty() ? "" : pkg + ".") + kc.getName();
        }
        return name;
    }


    /**
     * Later arguments overwrite earlier ones with the same key, so with two positional arguments
     * only the second survives under "value".
     */
    public static Map<String, String> properties(KtAnnotationEntry a) {
        Map<String, String> properties = new HashMap<>();

        a.getValueArguments()
                .forEach(
                        att -> {
                            // unnamed arguments are treated as the default "value" attribute
                            String an = "value";
                            if (att.getArgumentName() != null) {
                                an = att.getArgumentName().getAsName().asString();
                            }

                            // A missing expression maps to ""; otherwise one leading and one
                            // trailing quote are cut, as in UATElement.value.
                            String v = null;
                            if (att.getArgumentExpression() != null) {
                                v = att.getArgumentExpression().getText();
                            }
                            if (v == null) {
                                v = "";
                            } else {

                                v = v.startsWith("\"") ? v.substring(1) : v;
                                v = v.endsWith("\"") ? v.substring(0, v.length() - 1) : v;
                            }
                            properties.put(an, v);
                        }
                );
        return properties;

    }


}
