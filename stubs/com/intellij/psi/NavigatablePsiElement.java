// Stand-in for IntelliJ IDEA: com.intellij.psi.NavigatablePsiElement.
package com.intellij.psi;

import com.intellij.pom.Navigatable;

/** A PSI element that opens in an editor; getName() comes from the IDE's NavigationItem. */
public interface NavigatablePsiElement extends PsiElement, Navigatable {
    /** The element's name, or null when it has none. */
    String getName();
}
