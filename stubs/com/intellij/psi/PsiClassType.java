// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiClassType.
package com.intellij.psi;

/** The type of a class, possibly with type arguments, e.g. List&lt;Book&gt;. */
public abstract class PsiClassType extends PsiType {
    public static final PsiClassType[] EMPTY_ARRAY = new PsiClassType[0];

    /** The class, or null when the name resolves to none. */
    public abstract PsiClass resolve();

    /** The class's short name, e.g. "List". */
    public abstract String getClassName();

    public abstract PsiType[] getParameters();

    public int getParameterCount() {
        return getParameters().length;
    }

    public boolean hasParameters() {
        return getParameters().length > 0;
    }

    public String getName() {
        return getClassName();
    }

    /** The type without its type arguments. */
    public abstract PsiClassType rawType();
}
