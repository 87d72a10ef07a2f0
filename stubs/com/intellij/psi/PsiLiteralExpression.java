// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiLiteralExpression.
package com.intellij.psi;

/** A literal: a string, number, character, boolean or null. */
public interface PsiLiteralExpression extends PsiExpression {
    /** The value: String, Integer, Long, Double, Character, Boolean, or null. */
    Object getValue();
}
