// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtConstructorCalleeExpression.
package org.jetbrains.kotlin.psi;

/** The type an annotation entry or a supertype call names. */
public class KtConstructorCalleeExpression extends KtElementImplStub implements KtExpression {
    public KtTypeReference getTypeReference() {
        return childOfType(KtTypeReference.class);
    }
}
