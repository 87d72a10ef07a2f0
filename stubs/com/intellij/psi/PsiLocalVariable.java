// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiLocalVariable.
package com.intellij.psi;

/** A local variable declared in a code block. */
public interface PsiLocalVariable extends PsiVariable {
}
