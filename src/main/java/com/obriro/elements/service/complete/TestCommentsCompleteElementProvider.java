/*
 * A provider that contributes no elements. Set.of() is immutable, which is fine since
 * CompleteContent only reads and copies from it.
 */
package com.obriro.elements.service.complete;

import java.util.Set;

public class TestCommentsCompleteElementProvider implements CompleteElementProvider {
    @Override
    public Set<CompleteElement> getElements() {
        return Set.of();
    }
}
