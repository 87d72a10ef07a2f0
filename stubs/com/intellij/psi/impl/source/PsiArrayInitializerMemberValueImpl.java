// Part of the IntelliJ IDEA stand-in: an annotation value in braces (com.intellij.psi.PsiArrayInitializerMemberValue).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiAnnotationMemberValue;
import com.intellij.psi.PsiArrayInitializerMemberValue;
import com.intellij.psi.impl.StandInPsiElement;

/** {a, b} */
public class PsiArrayInitializerMemberValueImpl extends StandInPsiElement implements PsiArrayInitializerMemberValue {
    @Override
    public PsiAnnotationMemberValue[] getInitializers() {
        return childrenOfType(PsiAnnotationMemberValue.class).toArray(PsiAnnotationMemberValue.EMPTY_ARRAY);
    }

    @Override
    protected String childSeparator() {
        return ", ";
    }
}
