// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtCallableDeclaration.
package org.jetbrains.kotlin.psi;

import com.intellij.psi.PsiNamedElement;

import java.util.List;

/** A function, property or parameter: something with a (possibly written) type. */
public interface KtCallableDeclaration extends KtElement, PsiNamedElement, KtAnnotated {
    /** The written type (a function's return type), or null when none is written. */
    KtTypeReference getTypeReference();

    List<KtParameter> getValueParameters();
}
