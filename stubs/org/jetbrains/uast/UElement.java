// Stand-in for IntelliJ IDEA's UAST: org.jetbrains.uast.UElement.
package org.jetbrains.uast;

import com.intellij.psi.PsiElement;

/** A language-independent view of a Java or Kotlin element. */
public interface UElement {
    /** The source element (Java PSI, or Kotlin PSI for Kotlin code). */
    PsiElement getSourcePsi();

    /** The Java view of the element (for Kotlin: its light class or method). */
    PsiElement getJavaPsi();
}
