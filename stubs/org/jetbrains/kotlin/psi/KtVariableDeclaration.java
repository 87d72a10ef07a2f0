// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtVariableDeclaration.
package org.jetbrains.kotlin.psi;

/** A property or a val/var parameter. */
public interface KtVariableDeclaration extends KtCallableDeclaration {
    boolean isVar();

    KtExpression getInitializer();
}
