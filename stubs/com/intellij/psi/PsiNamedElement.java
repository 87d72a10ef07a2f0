// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiNamedElement.
package com.intellij.psi;

/** An element with a name that can be renamed. */
public interface PsiNamedElement extends PsiElement {
    PsiNamedElement[] EMPTY_ARRAY = new PsiNamedElement[0];

    String getName();

    PsiElement setName(String name);
}
