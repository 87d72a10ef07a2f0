/*
 * Category node that holds a fixed set of children instead of building them from content. The
 * constructor copies the given collection and sorts it by title, and update does nothing, so init
 * never rebuilds the list. The constructor does not make itself the parent of these children.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.ui.ViewElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public class StubCategoryNode extends DefaultCategoryNode {
    
    public StubCategoryNode(String category, Collection<ElementNode> children) {
        super(category);
        this.children = new ArrayList<>();
        this.children.addAll(children);
        this.children.sort(Comparator.comparing(ViewElement::title));
    }
    
    @Override
    public synchronized void update() {
    }
    
    /**
     * Orders nodes backed by PSI elements by text offset. Pairs of mixed or other kinds fall back
     * to comparing titles. The constructor's sort uses titles, not this comparator.
     */
    @Override
    public Comparator<ElementNode> comparator() {
        return (o1, o2) -> {
            if (o1 instanceof RoledPsiNode r1 && o2 instanceof RoledPsiNode r2) {
                return Integer.compare(r1.getRoled().psi().getTextOffset(), r2.getRoled().psi().getTextOffset());
            } else if (o1 instanceof PsiNode p1 && o2 instanceof PsiNode p2) {
                return Integer.compare(p1.getPsi().getTextOffset(), p2.getPsi().getTextOffset());
            }
            return o1.title().compareTo(o2.title());
        };
    }
}
