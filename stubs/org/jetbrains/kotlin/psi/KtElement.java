// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtElement.
package org.jetbrains.kotlin.psi;

import com.intellij.psi.NavigatablePsiElement;

/** A node of a Kotlin file's PSI. */
public interface KtElement extends NavigatablePsiElement {
    KtFile getContainingKtFile();
}
