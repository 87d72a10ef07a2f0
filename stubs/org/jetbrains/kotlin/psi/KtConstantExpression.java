// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtConstantExpression.
package org.jetbrains.kotlin.psi;

/** A number, true/false, null or a character. */
public class KtConstantExpression extends KtElementImplStub implements KtExpression {
}
