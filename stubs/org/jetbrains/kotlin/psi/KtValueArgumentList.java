// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtValueArgumentList.
package org.jetbrains.kotlin.psi;

import java.util.List;

/** (arguments) */
public class KtValueArgumentList extends KtElementImplStub {
    public List<KtValueArgument> getArguments() {
        return childrenOfType(KtValueArgument.class);
    }

    @Override
    protected String childSeparator() {
        return ", ";
    }

    @Override
    protected int emptyInsertionOffset() {
        return endOffset() - 1;
    }
}
