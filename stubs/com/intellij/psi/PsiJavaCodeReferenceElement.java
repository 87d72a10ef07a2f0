// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiJavaCodeReferenceElement.
package com.intellij.psi;

/** A name in Java code that refers to a class, method, field or variable, e.g. a.b.C. */
public interface PsiJavaCodeReferenceElement extends PsiElement, PsiReference {
    /** The last name of the reference, e.g. "C" in a.b.C. */
    String getReferenceName();

    PsiElement getReferenceNameElement();

    PsiElement getQualifier();

    /** The qualified name it refers to (for an unresolved one: the text as written). */
    String getQualifiedName();

    boolean isQualified();

    PsiType[] getTypeParameters();
}
