// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtClassBody.
package org.jetbrains.kotlin.psi;

import java.util.ArrayList;
import java.util.List;

/** { declarations } of a class. */
public class KtClassBody extends KtElementImplStub {

    /**
     * Only classes, objects, functions and properties count here, while the Kotlin plugin also
     * returns secondary constructors and initializer blocks.
     */
    public List<KtElement> getDeclarations() {
        List<KtElement> list = new ArrayList<>();
        for (KtElementImplStub e : childrenOfType(KtElementImplStub.class)) {
            if (e instanceof KtClassOrObject || e instanceof KtFunction || e instanceof KtProperty) {
                list.add(e);
            }
        }
        return list;
    }

    public List<KtProperty> getProperties() {
        return childrenOfType(KtProperty.class);
    }

    public List<KtNamedFunction> getFunctions() {
        return childrenOfType(KtNamedFunction.class);
    }

    @Override
    protected int emptyInsertionOffset() {
        return endOffset() - 1;
    }
}
