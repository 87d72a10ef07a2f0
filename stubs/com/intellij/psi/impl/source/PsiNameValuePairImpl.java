// Part of the IntelliJ IDEA stand-in: one attribute of an annotation (com.intellij.psi.PsiNameValuePair).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiAnnotationMemberValue;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiLiteralExpression;
import com.intellij.psi.PsiNameValuePair;
import com.intellij.psi.impl.StandInPsiElement;

/** name = value, or a lone value (the "value" attribute). */
public class PsiNameValuePairImpl extends StandInPsiElement implements PsiNameValuePair {
    private final String name;

    public PsiNameValuePairImpl(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAttributeName() {
        return name == null ? "value" : name;
    }

    @Override
    public PsiAnnotationMemberValue getValue() {
        return childOfType(PsiAnnotationMemberValue.class);
    }

    @Override
    public String getLiteralValue() {
        return getValue() instanceof PsiLiteralExpression l && l.getValue() instanceof String s ? s : null;
    }

    @Override
    public PsiElement nameIdentifier() {
        return name == null ? null : childOfType(PsiIdentifierImpl.class);
    }
}
