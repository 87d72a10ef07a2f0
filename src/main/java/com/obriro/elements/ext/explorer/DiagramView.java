/*
 * Explorer element that shows a diagram of the selected PSI element in the tool area. accept asks
 * a builder from the project's DiagramBuilderFactory whether it can show the element. selected
 * stores the node, and eComponent hands the stored roled element to a fresh DiagramPanel.
 */
package com.obriro.elements.ext.explorer;

import com.obriro.elements.ext.explorer.diagramview.DiagramBuilderFactory;
import com.obriro.elements.ext.explorer.diagramview.DiagramPanel;
import com.obriro.elements.ext.explorer.diagramview.IDiagramBuilder;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.explorer.AbstractExplorerElement;
import com.obriro.elements.service.explorer.ExplorerPosition;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;
import javax.swing.JComponent;

public class DiagramView extends AbstractExplorerElement {

    private DefaultRoledPsiNode selected;

    @Override
    public String eTitle() {
        return "Diagram";
    }

    @Override
    public Icon eIcon() {
        return null;
    }

    @Override
    public JComponent eComponent() {
        DiagramPanel panel = new DiagramPanel(project);
        panel.show(selected.getRoled());
        return panel;
    }

    @Override
    public boolean accept(ElementNode node) {
        // Only RoledPsiNode nodes reach the builder check. Any other node returns false without
        // creating a builder.
        boolean need = (node instanceof RoledPsiNode);
        if (need) {
            RoledPsiElement rpe = ((RoledPsiNode) node).getRoled();
            // A new builder is created on each accept call just to ask canShow for this element.
            IDiagramBuilder diagramBuilder = DiagramBuilderFactory.getInstance(project).createBuilder(rpe);
            // need is already true at this point, so the result is simply canShow.
            need = need && diagramBuilder.canShow(rpe);
        }
        return need;
    }

    @Override
    public void selected(ElementNode rp) {
        // The node must be a DefaultRoledPsiNode or the cast fails.
        selected = (DefaultRoledPsiNode) rp;
    }

    @Override
    public int rating() {
        return 110;
    }

    @Override
    public ExplorerPosition position() {
        return ExplorerPosition.TOOL;
    }

    @Override
    @ConfigTitle()
    public String title() {
        return "Diagram view";
    }

    @Override
    public String tip() {
        return "Diagram view window";
    }

    @Override
    @ConfigIcon()
    public Icon icon() {
        return Icons.CHART_DEPENDENCY;
    }
}
