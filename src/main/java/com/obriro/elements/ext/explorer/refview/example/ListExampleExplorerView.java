/*
 * Defines a tool-position explorer element that lists a selected class together with its methods
 * and fields. The explorer framework first calls `accept` to check that a node is anchored on a
 * `PsiClass`, then calls `selected` to store that node. `eComponent` builds a `RefPanel` whose
 * list supplier reads the stored node when it runs. Callers must therefore call `selected` before
 * the supplier is evaluated.
 */
package com.obriro.elements.ext.explorer.refview.example;

import com.obriro.elements.ext.explorer.refview.RefPanel;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.explorer.AbstractExplorerElement;
import com.obriro.elements.service.explorer.ExplorerPosition;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;

public class ListExampleExplorerView extends AbstractExplorerElement {

    /**
     * Last node passed to `selected`; it stays null until that call. The supplier reads it at
     * `get` time, not when the panel is built.
     */
    private RoledPsiNode selected;

    @Override
    public String eTitle() {
        return "List example";
    }

    @Override
    public Icon eIcon() {
        return null;
    }

    @Override
    public JComponent eComponent() {
        // The anonymous supplier keeps no copy of the class, so each `get` reflects whichever node
        // `selected` stored most recently.
        return new RefPanel(new RefPanel.ListSupplier() {
            @Override
            public List<PsiElement> get() {
                // The cast relies on `accept` having admitted only nodes whose anchor is a
                // `PsiClass`.
                PsiClass pc = (PsiClass) selected.getRoled().anchor();
                List<PsiElement> pel = new ArrayList<>();
                // The class itself comes first, followed by all of its methods and then all of its
                // fields. For a class with 2 methods and 3 fields, that gives 6 elements.
                pel.add(pc);
                pel.addAll(Arrays.asList(pc.getMethods()));
                pel.addAll(Arrays.asList(pc.getFields()));
                return pel;
            }
        });
    }

    @Override
    public boolean accept(ElementNode node) {
        // Accepts a node only when it is a `RoledPsiNode` and its anchor is a class, so the casts
        // in `selected` and in the supplier hold.
        return node instanceof RoledPsiNode rn && rn.getRoled().anchor() instanceof PsiClass;
    }

    @Override
    public void selected(ElementNode rp) {
        // Unchecked cast; it is valid only for nodes that `accept` approved.
        selected = (RoledPsiNode) rp;
    }

    @Override
    public int rating() {
        return 90;
    }

    @Override
    public ExplorerPosition position() {
        return ExplorerPosition.TOOL;
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Example type/method/field list";
    }

    @Override
    public String tip() {
        return "Example type/method/field list";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.ANY;
    }
}
