// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiExpression.
package com.intellij.psi;

/** A Java expression. */
public interface PsiExpression extends PsiAnnotationMemberValue {
    PsiExpression[] EMPTY_ARRAY = new PsiExpression[0];

    /** The expression's type, or null when it can't be told (e.g. a class name, an unresolved name). */
    PsiType getType();
}
