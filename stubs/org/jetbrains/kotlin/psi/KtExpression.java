// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtExpression.
package org.jetbrains.kotlin.psi;

/** A Kotlin expression. */
public interface KtExpression extends KtElement {
}
