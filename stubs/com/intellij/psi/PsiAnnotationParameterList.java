// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiAnnotationParameterList.
package com.intellij.psi;

/** The parenthesized attributes of an annotation. */
public interface PsiAnnotationParameterList extends PsiElement {
    PsiNameValuePair[] getAttributes();
}
