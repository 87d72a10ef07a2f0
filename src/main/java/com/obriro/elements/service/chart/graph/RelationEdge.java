/*
 * Directed relation between a parent and a child node, carrying a third node named ref and an
 * inherited flag; equality compares all four, with nodes compared by identity.
 */
package com.obriro.elements.service.chart.graph;

public class RelationEdge {

    private ClassNode parent;

    private ClassNode child;

    private ClassNode ref;

    private boolean inherited = false;

    public RelationEdge(ClassNode parent, ClassNode child, ClassNode ref) {
        this.parent = parent;
        this.child = child;
        this.ref = ref;
    }

    public RelationEdge(ClassNode parent, ClassNode child, ClassNode ref, boolean inherited) {
        this.parent = parent;
        this.child = child;
        this.ref = ref;
        this.inherited = inherited;
    }

    public boolean isInherited() {
        return inherited;
    }

    public ClassNode getParent() {
        return parent;
    }

    public ClassNode getChild() {
        return child;
    }

    public boolean equals(Object object) {
        if (!(object instanceof RelationEdge)) {
            return false;
        } else {
            RelationEdge other = (RelationEdge)object;
            if (this.child == other.child
                    && this.parent == other.parent
                    && this.ref == other.ref
                    && this.inherited == other.inherited) {
                return true;
            }
        }
        return false;
    }

    /**
     * The hash omits inherited, so edges that differ only in that flag share a hash but are
     * unequal; a null parent, child or ref throws here once the edge enters a hash set.
     */
    public int hashCode() {
        return parent.hashCode() + child.hashCode() + ref.hashCode();
    }
}
