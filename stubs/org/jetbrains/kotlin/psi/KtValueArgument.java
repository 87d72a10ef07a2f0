// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtValueArgument.
package org.jetbrains.kotlin.psi;

/** [name = ]expression */
public class KtValueArgument extends KtElementImplStub implements ValueArgument {
    @Override
    public KtValueArgumentName getArgumentName() {
        return childOfType(KtValueArgumentName.class);
    }

    @Override
    public KtExpression getArgumentExpression() {
        return childOfType(KtExpression.class);
    }

    @Override
    public boolean isNamed() {
        return getArgumentName() != null;
    }
}
