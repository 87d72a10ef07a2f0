// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiNameValuePair.
package com.intellij.psi;

/** One attribute written in an annotation: name = value (an unnamed one is the "value" attribute). */
public interface PsiNameValuePair extends PsiElement {
    PsiNameValuePair[] EMPTY_ARRAY = new PsiNameValuePair[0];

    /** The name as written, or null for an unnamed value. */
    String getName();

    /** The attribute's name: the written one, or "value". */
    String getAttributeName();

    PsiAnnotationMemberValue getValue();

    /** The value of a string literal, else null. */
    String getLiteralValue();
}
