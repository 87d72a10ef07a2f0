// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtParameterList.
package org.jetbrains.kotlin.psi;

import java.util.List;

/** (parameters) */
public class KtParameterList extends KtElementImplStub {
    public List<KtParameter> getParameters() {
        return childrenOfType(KtParameter.class);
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
