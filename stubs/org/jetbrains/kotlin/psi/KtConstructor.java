// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtConstructor.
package org.jetbrains.kotlin.psi;

import java.util.ArrayList;
import java.util.List;

/** A constructor of a Kotlin class. */
public abstract class KtConstructor<T extends KtConstructor<T>> extends KtElementImplStub implements KtAnnotated {
    public List<KtParameter> getValueParameters() {
        KtParameterList l = childOfType(KtParameterList.class);
        return l == null ? new ArrayList<>() : l.getParameters();
    }

    public KtClassOrObject getContainingClassOrObject() {
        // A constructor inside the class body gives null here, while the Kotlin plugin returns its
        // class.
        return getParent() instanceof KtClassOrObject c ? c : null;
    }

    @Override
    public String getName() {
        KtClassOrObject c = getContainingClassOrObject();
        return c == null ? null : c.getName();
    }
}
