// Part of the Kotlin plugin stand-in: resolves class names in Kotlin code over the project's and libraries' PSI.
package org.jetbrains.kotlin.psi;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.impl.source.JavaResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a class name written in Kotlin code as the IDE does: the enclosing classes, the file's
 * imports (aliases too), its package, its star imports and Kotlin's default imports. A Kotlin class
 * of the project resolves to its KtClass; a Java class (project, library file, or one the JVM can
 * load) to its PsiClass; a name the file imports that nothing declares to a bare library class.
 */
public final class KtResolver {
    /**
     * Kotlin on the JVM also imports kotlin.jvm by default, but this list leaves it out, so a name
     * declared only there is not resolved here.
     */
    private static final List<String> DEFAULT_IMPORTS = List.of("kotlin", "kotlin.annotation", "kotlin.collections",
            "kotlin.ranges", "kotlin.sequences", "kotlin.text", "kotlin.io", "kotlin.comparisons", "java.lang");

    private KtResolver() {
    }

    /** What a name reference resolves to: in a type, the class; elsewhere a class of that name, if any. */
    static PsiElement resolveReference(KtNameReferenceExpression ref) {
        if (!ref.isValid()) {
            return null;
        }
        PsiElement p = ref.getParent();
        String name = ref.getReferencedName();
        if (p instanceof KtUserType ut) {
            name = ut.getQualifiedText();
        }
        boolean annotation = com.intellij.psi.util.PsiTreeUtil.getParentOfType(ref, KtAnnotationEntry.class) != null
                && com.intellij.psi.util.PsiTreeUtil.getParentOfType(ref, KtValueArgumentList.class) == null;
        // Only classes are looked up, so a reference to a function, property or local gives null
        // or a same-named class, where the IDE would resolve to that declaration.
        return resolveClassName(ref, name, annotation);
    }

    /** The class (KtClassOrObject or PsiClass) a name written at the context refers to, or null. */
    public static PsiElement resolveClassName(PsiElement context, String name, boolean annotation) {
        Project project = context.getProject();
        if (name.contains(".")) {
            PsiElement direct = findClass(project, name);
            if (direct != null) {
                return direct;
            }
            int dot = name.indexOf('.');
            PsiElement outer = resolveClassName(context, name.substring(0, dot), false);
            String oq = outer instanceof KtClassOrObject k ? k.getFqName().asString()
                    : outer instanceof com.intellij.psi.PsiClass c ? c.getQualifiedName() : null;
            return oq == null ? null : findClass(project, oq + name.substring(dot));
        }
        for (PsiElement e = context; e != null && !(e instanceof PsiFile); e = e.getParent()) {
            if (e instanceof KtClassOrObject c) {
                if (name.equals(c.getName())) {
                    return c;
                }
                for (KtElement d : c.getDeclarations()) {
                    if (d instanceof KtClassOrObject inner && name.equals(inner.getName())) {
                        return inner;
                    }
                }
            }
        }
        PsiFile file = context.getContainingFile();
        if (!(file instanceof KtFile kf)) {
            return null;
        }
        List<String> star = new ArrayList<>();
        for (KtImportDirective d : kf.getImportDirectives()) {
            String qn = d.getImportedFqName().asString();
            if (d.isAllUnder()) {
                star.add(qn);
            } else if (name.equals(d.getImportedName())) {
                PsiElement k = findKotlinClass(project, qn);
                return k != null ? k : JavaResolver.findOrMakeLibraryClass(project, qn, annotation);
            }
        }
        String pkg = kf.getPackageName();
        PsiElement same = findClass(project, pkg.isEmpty() ? name : pkg + "." + name);
        if (same != null) {
            return same;
        }
        for (String p : star) {
            PsiElement c = findClass(project, p + "." + name);
            if (c != null) {
                return c;
            }
        }
        for (String p : DEFAULT_IMPORTS) {
            PsiElement c = findClass(project, p + "." + name);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /** A project (or library-file) Kotlin class of that qualified name, else a Java class of it. */
    public static PsiElement findClass(Project project, String qualifiedName) {
        PsiElement k = findKotlinClass(project, qualifiedName);
        return k != null ? k : JavaResolver.findClass(project, qualifiedName);
    }

    /**
     * Only classes and objects are searched, so a name declared by a typealias resolves to nothing
     * here, where the IDE gives its KtTypeAlias.
     */
    public static KtClassOrObject findKotlinClass(Project project, String qualifiedName) {
        for (PsiFile f : PsiManager.getInstance(project).getAllFiles()) {
            if (f instanceof KtFile kf) {
                for (KtClassOrObject c : kf.getClasses()) {
                    KtClassOrObject found = find(c, qualifiedName);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    private static KtClassOrObject find(KtClassOrObject c, String qn) {
        String fq = c.getFqName().asString();
        if (fq.equals(qn)) {
            return c;
        }
        if (qn.startsWith(fq + ".")) {
            for (KtElement d : c.getDeclarations()) {
                if (d instanceof KtClassOrObject inner) {
                    KtClassOrObject found = find(inner, qn);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }
}
