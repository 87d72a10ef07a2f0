// Part of the IntelliJ IDEA stand-in: a Java expression kept as plain text (the builder's raw code).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiExpression;
import com.intellij.psi.PsiType;
import com.intellij.psi.impl.StandInPsiElement;

/** An expression whose inside the run did not build (e.g. a + b); its type is unknown. */
public class PsiTextExpressionImpl extends StandInPsiElement implements PsiExpression {
    @Override
    public PsiType getType() {
        return null;
    }
}
