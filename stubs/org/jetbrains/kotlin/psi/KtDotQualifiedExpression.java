// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtDotQualifiedExpression.
package org.jetbrains.kotlin.psi;

import java.util.List;

/** receiver.selector */
public class KtDotQualifiedExpression extends KtElementImplStub implements KtExpression {
    public KtExpression getReceiverExpression() {
        List<KtExpression> l = childrenOfType(KtExpression.class);
        return l.isEmpty() ? null : l.get(0);
    }

    public KtExpression getSelectorExpression() {
        List<KtExpression> l = childrenOfType(KtExpression.class);
        return l.size() < 2 ? null : l.get(1);
    }
}
