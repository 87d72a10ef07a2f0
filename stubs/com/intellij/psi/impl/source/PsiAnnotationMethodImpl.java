// Part of the IntelliJ IDEA stand-in: an element of an annotation type (com.intellij.psi.PsiAnnotationMethod).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiAnnotationMemberValue;
import com.intellij.psi.PsiAnnotationMethod;

/** String value() default "x"; */
public class PsiAnnotationMethodImpl extends PsiMethodImpl implements PsiAnnotationMethod {
    @Override
    public PsiAnnotationMemberValue getDefaultValue() {
        return childOfType(PsiAnnotationMemberValue.class);
    }
}
