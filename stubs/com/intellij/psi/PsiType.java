// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiType.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.psi.impl.source.JavaResolver;
import com.intellij.psi.search.GlobalSearchScope;

/** The type of a Java expression or declaration. */
public abstract class PsiType {
    public static final PsiPrimitiveType BYTE = new PsiPrimitiveType("byte");
    public static final PsiPrimitiveType CHAR = new PsiPrimitiveType("char");
    public static final PsiPrimitiveType DOUBLE = new PsiPrimitiveType("double");
    public static final PsiPrimitiveType FLOAT = new PsiPrimitiveType("float");
    public static final PsiPrimitiveType LONG = new PsiPrimitiveType("long");
    public static final PsiPrimitiveType INT = new PsiPrimitiveType("int");
    public static final PsiPrimitiveType SHORT = new PsiPrimitiveType("short");
    public static final PsiPrimitiveType BOOLEAN = new PsiPrimitiveType("boolean");
    public static final PsiPrimitiveType VOID = new PsiPrimitiveType("void");
    public static final PsiPrimitiveType NULL = new PsiPrimitiveType("null");
    public static final PsiType[] EMPTY_ARRAY = new PsiType[0];

    /** The type with qualified names, e.g. java.util.List&lt;com.acme.Book&gt;. */
    public abstract String getCanonicalText();

    /** The type with short names, e.g. List&lt;Book&gt;. */
    public abstract String getPresentableText();

    public boolean isValid() {
        // This is always true in this stub, whereas in IntelliJ each kind of type decides its own
        // validity.
        return true;
    }

    public boolean equalsToText(String text) {
        return getCanonicalText().equals(text);
    }

    /** The class type of that qualified name, found among the project's and libraries' classes. */
    public static PsiClassType getTypeByName(String qualifiedName, Project project, GlobalSearchScope scope) {
        // The scope is ignored here: the name is looked up among all project and library classes,
        // not only those inside the scope.
        return JavaResolver.typeByName(project, qualifiedName);
    }

    public static PsiClassType getJavaLangObject(com.intellij.psi.PsiManager manager, GlobalSearchScope scope) {
        return JavaResolver.typeByName(manager.getProject(), "java.lang.Object");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PsiType t && t.getClass() == getClass() && t.getCanonicalText().equals(getCanonicalText());
    }

    @Override
    public int hashCode() {
        return getCanonicalText().hashCode();
    }

    @Override
    public String toString() {
        return "PsiType:" + getPresentableText();
    }
}
