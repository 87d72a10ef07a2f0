// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiAnnotationMethod.
package com.intellij.psi;

/** An element of an annotation type, e.g. String value() default "". */
public interface PsiAnnotationMethod extends PsiMethod {
    PsiAnnotationMemberValue getDefaultValue();
}
