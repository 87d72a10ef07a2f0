// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiQualifiedNamedElement.
package com.intellij.psi;

/** A named element with a fully qualified name. */
public interface PsiQualifiedNamedElement extends PsiNamedElement {
    String getQualifiedName();
}
