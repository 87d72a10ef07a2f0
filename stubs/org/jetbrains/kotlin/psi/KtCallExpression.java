// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtCallExpression.
package org.jetbrains.kotlin.psi;

import java.util.ArrayList;
import java.util.List;

/** name(arguments) */
public class KtCallExpression extends KtElementImplStub implements KtExpression {
    public KtExpression getCalleeExpression() {
        return childOfType(KtExpression.class);
    }

    public KtValueArgumentList getValueArgumentList() {
        return childOfType(KtValueArgumentList.class);
    }

    /**
     * Trailing lambda arguments are never included here, unlike in the Kotlin plugin.
     */
    public List<KtValueArgument> getValueArguments() {
        KtValueArgumentList l = getValueArgumentList();
        return l == null ? new ArrayList<>() : l.getArguments();
    }
}
