// Part of the IntelliJ IDEA stand-in: a class type, by a name written in the code (resolved in its context) or by its class.
package com.intellij.psi.impl.source;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiType;

import java.util.ArrayList;
import java.util.List;

/**
 * A class type. Its class is found when asked: for a name written in the code, the way the IDE
 * resolves that name where it is written; for a qualified name, among the project's and libraries'
 * classes. An unresolved type keeps the name as written (its canonical text too, as in the IDE).
 */
public class PsiClassTypeImpl extends PsiClassType {
    private final PsiElement context;
    private final Project project;
    private final String written;
    private final PsiClass known;
    private final PsiType[] parameters;

    /** The type of a name written at the context, with type arguments. */
    public PsiClassTypeImpl(PsiElement context, String written, PsiType[] parameters) {
        this.context = context;
        this.project = context == null ? null : context.getProject();
        this.written = written;
        this.known = null;
        this.parameters = parameters;
    }

    /** The type of a class. */
    public PsiClassTypeImpl(PsiClass psiClass, PsiType[] parameters) {
        this.context = null;
        this.project = psiClass.getProject();
        this.written = psiClass.getQualifiedName();
        this.known = psiClass;
        this.parameters = parameters;
    }

    /** The type of a qualified class name that nothing declares. */
    public PsiClassTypeImpl(Project project, String qualifiedName) {
        this.context = null;
        this.project = project;
        this.written = qualifiedName;
        this.known = null;
        this.parameters = PsiType.EMPTY_ARRAY;
    }

    /** The name as written in the code. */
    public String writtenName() {
        return written;
    }

    @Override
    public PsiClass resolve() {
        if (known != null) {
            return known.isValid() ? known : null;
        }
        if (context != null) {
            return context.isValid() ? JavaResolver.resolveClassName(context, written) : null;
        }
        return JavaResolver.findClass(project, written);
    }

    @Override
    public String getClassName() {
        String n = JavaResolver.stripTypeArguments(written);
        return n.substring(n.lastIndexOf('.') + 1);
    }

    @Override
    public PsiType[] getParameters() {
        return parameters.clone();
    }

    @Override
    public PsiClassType rawType() {
        return withParameters(PsiType.EMPTY_ARRAY);
    }

    PsiClassTypeImpl withParameters(PsiType[] params) {
        if (known != null) {
            return new PsiClassTypeImpl(known, params);
        }
        if (context != null) {
            return new PsiClassTypeImpl(context, written, params);
        }
        PsiClassTypeImpl t = new PsiClassTypeImpl(project, written);
        return params.length == 0 ? t : new PsiClassTypeImpl(project, written, params);
    }

    private PsiClassTypeImpl(Project project, String written, PsiType[] params) {
        this.context = null;
        this.project = project;
        this.written = written;
        this.known = null;
        this.parameters = params;
    }

    @Override
    public boolean isValid() {
        return context == null || context.isValid();
    }

    @Override
    public String getCanonicalText() {
        PsiClass c = resolve();
        String base = c != null && c.getQualifiedName() != null ? c.getQualifiedName() : written;
        return base + arguments(true);
    }

    @Override
    public String getPresentableText() {
        return getClassName() + arguments(false);
    }

    private String arguments(boolean canonical) {
        if (parameters.length == 0) {
            return "";
        }
        List<String> parts = new ArrayList<>();
        for (PsiType p : parameters) {
            parts.add(p == null ? "?" : canonical ? p.getCanonicalText() : p.getPresentableText());
        }
        return "<" + String.join(", ", parts) + ">";
    }
}
