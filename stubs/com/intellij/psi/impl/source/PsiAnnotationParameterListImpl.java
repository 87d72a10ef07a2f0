// Part of the IntelliJ IDEA stand-in: an annotation's attribute list (com.intellij.psi.PsiAnnotationParameterList).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiAnnotationParameterList;
import com.intellij.psi.PsiNameValuePair;
import com.intellij.psi.impl.StandInPsiElement;

/** (name = value, ...) */
public class PsiAnnotationParameterListImpl extends StandInPsiElement implements PsiAnnotationParameterList {
    @Override
    public PsiNameValuePair[] getAttributes() {
        return childrenOfType(PsiNameValuePair.class).toArray(PsiNameValuePair.EMPTY_ARRAY);
    }

    @Override
    protected String childSeparator() {
        return ", ";
    }

    @Override
    protected int emptyInsertionOffset() {
        return endOffset() - 1;
    }
}
