// Stand-in for IntelliJ IDEA: com.intellij.psi.tree.IElementType.
package com.intellij.psi.tree;

import java.util.concurrent.atomic.AtomicInteger;

/** The kind of a tree node, e.g. a language's IDENTIFIER token; its debug name is what toString gives. */
public class IElementType {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private final String debugName;
    private final short index;

    public IElementType(String debugName) {
        this.debugName = debugName;
        this.index = (short) COUNT.incrementAndGet();
    }

    public String getDebugName() {
        return debugName;
    }

    public final short getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return debugName;
    }
}
