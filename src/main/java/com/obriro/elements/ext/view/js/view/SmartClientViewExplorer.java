/*
 * Supplies the top-level SmartClient explorer nodes. It attaches under a category node that is
 * also a solution marker, and only when the category equals one of eleven SmartClient role strings
 * (Label through ListDtoBaseElement). For that category it takes every report element with the
 * role whose stack is an ISolution and wraps each in a SmartClientViewExplorerNode. It marks each
 * node as able to hold children, and those nodes are the parents SmartClientViewAttributeExplorer
 * accepts.
 */
package com.obriro.elements.ext.view.js.view;

import com.obriro.elements.ext.stack.data.smartclient.ListDtoBaseElement;
import com.obriro.elements.ext.stack.data.smartclient.datasource.DataSource;
import com.obriro.elements.ext.stack.data.smartclient.view.DynamicForm;
import com.obriro.elements.ext.stack.data.smartclient.view.HTMLPane;
import com.obriro.elements.ext.stack.data.smartclient.view.Label;
import com.obriro.elements.ext.stack.data.smartclient.view.ListGrid;
import com.obriro.elements.ext.stack.data.smartclient.view.SectionStack;
import com.obriro.elements.ext.stack.data.smartclient.view.TabSet;
import com.obriro.elements.ext.stack.data.smartclient.view.TileGrid;
import com.obriro.elements.ext.stack.data.smartclient.view.TreeGrid;
import com.obriro.elements.ext.stack.data.smartclient.view.VLayout;
import com.obriro.elements.ext.view.ExplorerSolutionElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.ISolutionMarker;

import java.util.ArrayList;
import java.util.List;

public class SmartClientViewExplorer extends ExplorerSolutionElement {
    @Override
    public boolean accept(ElementNode parent) {
        // Each comparison builds a new role object, and the chain stops at the first match; for
        // example a DataSource category fails nine checks before it matches.
        return parent instanceof ISolutionMarker && parent instanceof CategoryNode cn && (
                cn.getCategory().equals(new Label().role())
                        || cn.getCategory().equals(new ListGrid().role())
                        || cn.getCategory().equals(new TabSet().role())
                        || cn.getCategory().equals(new TileGrid().role())
                        || cn.getCategory().equals(new TreeGrid().role())
                        || cn.getCategory().equals(new VLayout().role())
                        || cn.getCategory().equals(new SectionStack().role())
                        || cn.getCategory().equals(new HTMLPane().role())
                        || cn.getCategory().equals(new DynamicForm().role())
                        || cn.getCategory().equals(new DataSource().role())
                        || cn.getCategory().equals(new ListDtoBaseElement().role())
        );
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        // The cast depends on accept having already confirmed a CategoryNode, and the filter drops
        // elements whose stack is not an ISolution.
        report.getByRole(((CategoryNode) parent).getCategory()).stream()
            .filter(roledPsiElement -> roledPsiElement.stack() instanceof ISolution)
            .forEach(rpe -> children.add(new SmartClientViewExplorerNode(rpe)));

        // Without this flag the tree would treat each node as a leaf and never ask the attribute
        // explorer for children.
        children.forEach(n -> {
            n.setAllowsChildren(true);
        });
        return children;
    }

    @Override
    public int priority() {
        return -1;
    }

    @ConfigTitle
    @Override
    public String title() {
        return "SmartClient Explorer";
    }

    /**
     * This is an inner class rather than a static one, so every node is bound to the explorer
     * instance that created it.
     */
    public class SmartClientViewExplorerNode extends ExplorerSolutionElementNode {
        public SmartClientViewExplorerNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        protected String prefix() {
            return "prefix";
        }
    }
}
