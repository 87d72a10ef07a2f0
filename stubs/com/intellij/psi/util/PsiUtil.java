// Stand-in for IntelliJ IDEA: com.intellij.psi.util.PsiUtil.
package com.intellij.psi.util;

import com.intellij.psi.PsiArrayType;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiType;
import com.intellij.psi.impl.source.JavaResolver;

/** Questions on Java types. */
public final class PsiUtil {

    private PsiUtil() {
    }

    /**
     * The element type of an Iterable type (the type argument it gives java.lang.Iterable), e.g.
     * Book for List&lt;Book&gt;; erased: without its own type arguments. Null when it is no Iterable.
     */
    public static PsiType extractIterableTypeParameter(PsiType type, boolean eraseTypeParameter) {
        // An array type argument is returned as it stands, even when erasure is asked for, while
        // IntelliJ IDEA's erasure also erases its component type.
        if (!(type instanceof PsiClassType ct)) {
            return null;
        }
        PsiType[] args = JavaResolver.superTypeArguments(ct, "java.lang.Iterable");
        if (args == null || args.length == 0 || args[0] == null) {
            return null;
        }
        PsiType t = args[0];
        if (eraseTypeParameter && t instanceof PsiClassType c) {
            return c.rawType();
        }
        return t instanceof PsiArrayType ? t : t;
    }
}
