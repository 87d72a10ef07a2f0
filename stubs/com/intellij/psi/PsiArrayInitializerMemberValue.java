// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiArrayInitializerMemberValue.
package com.intellij.psi;

/** An annotation attribute value in braces, e.g. {"a", "b"}. */
public interface PsiArrayInitializerMemberValue extends PsiAnnotationMemberValue {
    PsiAnnotationMemberValue[] getInitializers();
}
