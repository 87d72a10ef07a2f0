// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiImportStatement.
package com.intellij.psi;

/** An import of a class or (on demand) of a package's classes. */
public interface PsiImportStatement extends PsiElement {
    /** The imported class's, or (on demand) the package's, qualified name. */
    String getQualifiedName();

    boolean isOnDemand();
}
