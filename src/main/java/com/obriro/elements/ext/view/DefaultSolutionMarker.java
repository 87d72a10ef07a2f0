/*
 * Builds the layer of category nodes between a solution node and its elements: each group role
 * that the report gives for the parent's category becomes one SolutionMarkerCategoryNode. Those
 * nodes implement ISolutionMarker, which is the parent type that DefaultSolutionElement and
 * ExplorerSolutionElement accept. The inner node class is not static and reads report and group()
 * from the provider that created it, so a subclass that overrides group() also changes the group
 * its nodes report.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.AbstractStackViewNode;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultCategoryNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.ISolution;
import com.obriro.elements.service.view.ISolutionMarker;
import com.obriro.elements.service.view.IViewContent;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class DefaultSolutionMarker extends AbstractStackViewNode {
    @Override
    public boolean accept(ElementNode parent) {
        // Accepts view-level ISolution parents; createChildren then casts them to CategoryNode to
        // read their category.
        return parent instanceof ISolution;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        // One marker node per group role, in the order the report returns them; no group roles
        // means no children.
        report.getGroupRoles(((CategoryNode) parent).getCategory()).forEach(
                group -> children.add(new SolutionMarkerCategoryNode(group)));
        // Marker nodes must be expandable, because the element providers attach the actual
        // solution elements beneath them.
        children.forEach(n -> n.setAllowsChildren(true));
        return children;
    }

    @Override
    public int priority() {
        return 1;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Solutions";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Solution markers";
    }

    @Override
    public String tip() {
        return "Solution marker grouping nodes";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANY;
    }

    public class SolutionMarkerCategoryNode extends DefaultCategoryNode implements ISolutionMarker {
        private final String group;

        public SolutionMarkerCategoryNode(String category) {
            super(category);
            // Calls the runtime provider's group(), so nodes created by ExplorerSolutionMarker
            // report "Explorer" while those created here report "Solutions".
            group = DefaultSolutionMarker.this.group();
        }

        protected SolutionMarkerCategoryNode(String category, IViewContent content, boolean allowChildren) {
            super(category, content, allowChildren);
            // This constructor is reached only through cut(), so every cut copy reports
            // "Explorer", whichever provider made the original.
            group = "Explorer";
        }

        @Override
        public CategoryNode cut() {
            return new SolutionMarkerCategoryNode(getCategory(), content, allowChildren);
        }

        @Override
        public String tab() {
            // The tab label is the report title up to its first space, minus one leading "@". For
            // example, "@RestController (web)" becomes "@RestController" and then
            // "RestController". A missing title shows "...".
            String t = DefaultSolutionMarker.this.report.getTitle(getCategory());
            if (t == null) {
                return "...";
            }
            if (t.contains(" ")) {
                t = t.substring(0, t.indexOf(" ")).trim();
            }
            if (t.startsWith("@")) {
                t = t.substring(1).trim();
            }
            return t;
        }

        @Override
        public String group() {
            return group;
        }

        @Override
        public String title() {
            String t = DefaultSolutionMarker.this.report.getTitle(getCategory());
            if (t == null) {
                return "...";
            }
            // The parent's category is shown after the cut title, for example "Controller / web".
            // A copy made by cut() has no parent and shows the cut title alone.
            String fr = getParent() instanceof CategoryNode parent ? " / " + parent.getCategory() : "";
            if (t.contains(" ")) {
                t = t.substring(0, t.indexOf(" ")).trim();
            }
            if (t.startsWith("@")) {
                t = t.substring(1).trim();
            }
            // The shortened title is formatted as a header, and the parent suffix is added as
            // plain text inside one HTML label.
            return Formats.html(Formats.header(t) + Formats.plain(fr));
        }
    }
}
