/*
 * Explorer element that shows the parameters of an annotation in the tool area. accept picks
 * annotation nodes that are not a solution and do not sit under one. selected stores the chosen
 * node, and eComponent builds an AnnotationPanel from that node's PSI element, so selected must
 * run before eComponent.
 */
package com.obriro.elements.ext.explorer;

import com.obriro.elements.ext.explorer.annotationview.AnnotationPanel;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.explorer.AbstractExplorerElement;
import com.obriro.elements.service.explorer.ExplorerPosition;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.framework.IAnnotation;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;
import javax.swing.JComponent;

public class AnnotationView extends AbstractExplorerElement {

    /**
     * Node last passed to selected. It is cast without a check, so the explorer must pass a
     * RoledPsiNode.
     */
    private RoledPsiNode selected;

    @Override
    public String eTitle() {
        return "Annotation";
    }

    @Override
    public Icon eIcon() {
        return null;
    }

    @Override
    public JComponent eComponent() {
        return new AnnotationPanel(selected.getRoled().psi());
    }

    @Override
    public boolean accept(ElementNode node) {
        if (node instanceof RoledPsiNode rn) {
            if (!(rn.getRoled().stack() instanceof IAnnotation)) {
                return false;
            }
            if (rn.getRoled().stack() instanceof ISolution) {
                return false;
            }
            // Walks up through every ancestor. Any RoledPsiNode ancestor whose stack is an
            // ISolution rejects the node, so an annotation nested inside a solution is never
            // accepted. Each parent is cast to ElementNode, so every parent in the tree must be
            // one.
            while (node.getParent() != null) {
                node = (ElementNode) node.getParent();
                if (node instanceof RoledPsiNode pn) {
                    if (pn.getRoled().stack() instanceof ISolution) {
                        return false;
                    }
                }
            }
            return true;
        }
        // Nodes that are not RoledPsiNode are rejected.
        return false;
    }

    @Override
    public void selected(ElementNode rp) {
        selected = (RoledPsiNode) rp;
    }

    @Override
    public int rating() {
        return 50;
    }

    @Override
    public ExplorerPosition position() {
        return ExplorerPosition.TOOL;
    }

    @Override
    @ConfigTitle()
    public String title() {
        return "Annotation params";
    }

    @Override
    public String tip() {
        return "Annotation params";
    }

    @Override
    @ConfigIcon()
    public Icon icon() {
        return Icons.ANY;
    }
}
