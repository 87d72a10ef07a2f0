// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtReturnExpression.
package org.jetbrains.kotlin.psi;

/** return value */
public class KtReturnExpression extends KtElementImplStub implements KtExpression {
    public KtExpression getReturnedExpression() {
        return childOfType(KtExpression.class);
    }
}
