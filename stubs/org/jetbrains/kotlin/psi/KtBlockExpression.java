// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtBlockExpression.
package org.jetbrains.kotlin.psi;

import java.util.List;

/** { statements } */
public class KtBlockExpression extends KtElementImplStub implements KtExpression {
    public List<KtExpression> getStatements() {
        return childrenOfType(KtExpression.class);
    }

    @Override
    protected int emptyInsertionOffset() {
        return endOffset() - 1;
    }
}
