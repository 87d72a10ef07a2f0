/*
 * Explorer element listing overriding methods in the tool area. It applies to nodes whose stack is
 * an AbstractUATInheritImplFrame. selected stores the node, and eComponent builds an
 * ImplInheritPanel from its roled element.
 */
package com.obriro.elements.ext.explorer;

import com.obriro.elements.ext.explorer.implinheritview.ImplInheritPanel;
import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.explorer.AbstractExplorerElement;
import com.obriro.elements.service.explorer.ExplorerPosition;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;
import javax.swing.JComponent;

public class ImplInheritView extends AbstractExplorerElement {

    private RoledPsiNode selected;

    @Override
    public String eTitle() {
        return "Overriding";
    }

    @Override
    public Icon eIcon() {
        return null;
    }

    @Override
    public JComponent eComponent() {
        // Reads the node stored by selected, so selected must be called first. A new panel is
        // built on each call.
        return new ImplInheritPanel(selected.getRoled());
    }

    @Override
    public boolean accept(ElementNode node) {
        // The pattern binds rn only when node is a RoledPsiNode, so the stack check never runs for
        // other node types.
        return node instanceof RoledPsiNode rn && rn.getRoled().stack() instanceof AbstractUATInheritImplFrame;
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
        return "Overriding methods";
    }

    @Override
    public String tip() {
        return "Overriding methods";
    }

    @Override
    @ConfigIcon()
    public Icon icon() {
        return Icons.ANY;
    }
}
