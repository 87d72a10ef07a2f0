// Stand-in for IntelliJ IDEA: com.intellij.patterns.PlatformPatterns.
package com.intellij.patterns;

import com.intellij.psi.PsiElement;

/** Patterns over PSI elements (and, inherited, over any object). */
public class PlatformPatterns extends StandardPatterns {

    public static ObjectPattern<PsiElement> psiElement() {
        return new ObjectPattern<>(PsiElement.class, (o, c) -> true);
    }

    public static <T extends PsiElement> ObjectPattern<T> psiElement(Class<T> type) {
        return new ObjectPattern<>(type, (o, c) -> true);
    }
}
