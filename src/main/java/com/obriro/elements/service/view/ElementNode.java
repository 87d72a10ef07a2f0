/*
 * Node contract that joins Swing's TreeNode with ViewElement. Its default helpers walk the parent
 * chain or the child lists to give depth, flat row, descendant counts, tree path and root. Each
 * helper casts parents and children to ElementNode. Children are sorted by title unless an
 * implementation overrides comparator.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.ui.ViewElement;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public interface ElementNode extends TreeNode, ViewElement {
    
    void content(IViewContent content);
    
    boolean reset();
    
    void update();
    
    List<? extends ElementNode> childrenList();
    
    void setParent(ElementNode parent);
    
    void setAllowsChildren(boolean allowChildren);
    
    default Comparator<ElementNode> comparator() {
        return Comparator.comparing(ViewElement::title);
    }
    
    String group();
    
    /**
     * Counts parent links, so a root returns 0.
     */
    default int level() {
        int level = 0;
        for (ElementNode n = this; n.getParent() != null; n = (ElementNode) n.getParent()) {
            ++level;
        }
        return level;
    }
    
    /**
     * Row in the fully expanded tree with the root at row 0. Each ancestor level adds the node's
     * index plus one, plus the descendants of the siblings before it. Example: root R with
     * children [X, Y], where X has one child; row of Y = 0 + 1 + 1 + descendants(X) = 3.
     */
    default int row() {
        int row = 0;
        for (ElementNode n = this; n.getParent() != null;) {
            ElementNode p = (ElementNode) n.getParent();
            int i = p.getIndex(n);
            row = row + i + 1;
            if (i > 0) {
                for (int ci = 0; ci < i; ci++) {
                    row += ((ElementNode) p.getChildAt(ci)).descendants();
                }
            }
            n = p;
        }
        return row;
    }
    
    /**
     * Counts every node below this one but not the node itself. Each call builds children lazily
     * through getChildCount and childrenList.
     */
    default int descendants() {
        int d = getChildCount();
        for (ElementNode c : childrenList()) {
            d += c.descendants();
        }
        return d;
    }
    
    /**
     * Unlike descendants, the set includes this node itself.
     */
    default Set<ElementNode> allDescendants() {
        Set<ElementNode> descendants = new HashSet<>();
        descendants.add(this);
        childrenList().forEach(c -> descendants.addAll(c.allDescendants()));
        return descendants;
    }
    
    default TreePath path() {
        List<ElementNode> path = new ArrayList<>();
        ElementNode n = this;
        path.add(n);
        while (n.getParent() != null) {
            n = (ElementNode) n.getParent();
            path.add(n);
        }
        // TreePath expects the root first
        path = Lists.reverse(path);
        return new TreePath(path.toArray());
    }
    
    /**
     * The loop has an empty body and only walks up until a node has no parent.
     */
    default ElementNode root() {
        ElementNode n;
        for (n = this; n.getParent() != null; n = (ElementNode) n.getParent());
        return n;
    }
}
