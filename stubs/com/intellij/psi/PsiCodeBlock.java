// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiCodeBlock.
package com.intellij.psi;

/** A block in braces: a method's body. */
public interface PsiCodeBlock extends PsiElement {
    PsiStatement[] getStatements();
}
