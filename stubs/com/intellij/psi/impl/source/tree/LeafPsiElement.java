// Stand-in for IntelliJ IDEA: com.intellij.psi.impl.source.tree.LeafPsiElement.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.impl.StandInPsiElement;
import com.intellij.psi.tree.IElementType;

/** A token of the tree, e.g. an identifier; its type tells which. */
public class LeafPsiElement extends StandInPsiElement {
    private final IElementType type;

    /** A leaf placed at its range by a builder. */
    public LeafPsiElement(IElementType type) {
        this.type = type;
    }

    /** A new leaf with its own text, to put into a tree with replace/add. */
    public LeafPsiElement(IElementType type, String text) {
        this.type = type;
        makeFragmentRoot(text, null);
        setRange(0, text.length());
    }

    public IElementType getElementType() {
        return type;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + type + ")";
    }
}
