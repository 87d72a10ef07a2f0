/*
 * Explorer element that shows a structure tree for a selected category node in the bottom area.
 * selected stores the CategoryNode, eTitle reads its tab text and eComponent builds a
 * StructureTree from its cut. left adds an UpdateStructure action.
 */
package com.obriro.elements.ext.explorer;

import com.obriro.elements.ext.explorer.structureview.StructureTree;
import com.obriro.elements.ext.explorer.structureview.UpdateStructure;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.explorer.AbstractExplorerElement;
import com.obriro.elements.service.explorer.ExplorerPosition;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.actionSystem.AnAction;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;

public class StructureView extends AbstractExplorerElement {

    private CategoryNode selected;

    @Override
    public String eTitle() {
        // The title depends on the selection, so selected must be called before eTitle.
        return selected.tab();
    }

    @Override
    public Icon eIcon() {
        return null;
    }

    @Override
    public JComponent eComponent() {
        // A new tree is built on each call from the node's cut result and the inherited project.
        return new StructureTree(project, selected.cut());
    }

    @Override
    public boolean accept(ElementNode node) {
        return node instanceof CategoryNode;
    }

    @Override
    public void selected(ElementNode rp) {
        selected = (CategoryNode) rp;
    }

    @Override
    public int rating() {
        return 100;
    }

    @Override
    public ExplorerPosition position() {
        return ExplorerPosition.BOTTOM;
    }

    @Override
    @ConfigTitle()
    public String title() {
        return "Structure view";
    }

    @Override
    public String tip() {
        return "Tree structure view, related to selected framework & solution";
    }

    @Override
    @ConfigIcon()
    public Icon icon() {
        return Icons.ANY;
    }

    @Override
    public List<AnAction> left() {
        // Returns a single new UpdateStructure action on each call.
        return List.of(new UpdateStructure());
    }
}
