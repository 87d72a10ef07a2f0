// Part of the IntelliJ IDEA stand-in: a Java statement (com.intellij.psi.PsiStatement).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiStatement;
import com.intellij.psi.impl.StandInPsiElement;

/** An expression statement, a return, a local variable declaration or a statement kept as plain text. */
public class PsiStatementImpl extends StandInPsiElement implements PsiStatement {
    /** The kinds of statement the builder makes. */
    public enum Kind { EXPRESSION, RETURN, DECLARATION, TEXT }

    /**
     * One class with a kind here; IntelliJ has a PSI interface per statement kind.
     */
    private final Kind kind;

    public PsiStatementImpl(Kind kind) {
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }
}
