/*
 * Defines a tool-position explorer element that shows a selected class's members as a grouped
 * tree. The framework calls `accept` to admit nodes anchored on a `PsiClass` and `selected` to
 * remember one. `eComponent` then returns a `RefPanel` whose tree supplier rebuilds the groups
 * from that node each time it is queried. Unlike the list example, the class itself is not an
 * entry here; only its members appear, split into two named groups.
 */
package com.obriro.elements.ext.explorer.refview.example;

import com.obriro.elements.ext.explorer.refview.RefPanel;
import com.obriro.elements.ext.explorer.refview.RefTree;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.explorer.AbstractExplorerElement;
import com.obriro.elements.service.explorer.ExplorerPosition;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;

public class TreeExampleExplorerView extends AbstractExplorerElement {

    /**
     * Holds the node from the latest `selected` call and is null before the first one. The tree
     * supplier dereferences it on every `get`.
     */
    private RoledPsiNode selected;

    @Override
    public String eTitle() {
        return "Tree example";
    }

    @Override
    public Icon eIcon() {
        return null;
    }

    @Override
    public JComponent eComponent() {
        return new RefPanel(new RefPanel.TreeSupplier() {
            @Override
            public List<RefTree.RefGroup> get() {
                // The cast is valid because `accept` only admits nodes whose anchor is a
                // `PsiClass`.
                PsiClass pc = (PsiClass) selected.getRoled().anchor();
                List<RefTree.RefGroup> pel = new ArrayList<>();
                // The result always has exactly two groups, in the order "methods" then "fields".
                // A group is still present, with an empty list, when the class has no members of
                // that kind.
                pel.add(new RefTree.RefGroup("methods", Arrays.asList(pc.getMethods())));
                pel.add(new RefTree.RefGroup("fields", Arrays.asList(pc.getFields())));
                return pel;
            }
        });
    }

    @Override
    public boolean accept(ElementNode node) {
        return node instanceof RoledPsiNode rn && rn.getRoled().anchor() instanceof PsiClass;
    }

    @Override
    public void selected(ElementNode rp) {
        // This cast assumes the node passed `accept`; any other `ElementNode` would fail here.
        selected = (RoledPsiNode) rp;
    }

    @Override
    public int rating() {
        return 91;
    }

    @Override
    public ExplorerPosition position() {
        return ExplorerPosition.TOOL;
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Example type/method/field tree";
    }

    @Override
    public String tip() {
        return "Example type/method/field tree";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.ANY;
    }
}
