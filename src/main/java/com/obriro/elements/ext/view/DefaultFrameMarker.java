/*
 * Expands each framework category node into one marker category per role that the report lists for
 * that framework group. The marker nodes implement IFrameworkMarker, which is the parent type
 * DefaultFrameElement accepts when it adds the individual entries beneath them. Each marker node
 * derives its tab text, HTML title and icon from the report's title for its role, and falls back
 * to placeholders when the report has no title.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.AbstractStackViewNode;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultCategoryNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.IFramework;
import com.obriro.elements.service.view.IFrameworkMarker;
import com.obriro.elements.service.view.IViewContent;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class DefaultFrameMarker extends AbstractStackViewNode {
    @Override
    public boolean accept(ElementNode parent) {
        return parent instanceof IFramework;
    }

    /**
     * Casts the parent to CategoryNode and passes its category to report.getGroupRoles; children
     * are allowed so the element provider can populate them.
     */
    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        report.getGroupRoles(((CategoryNode)parent).getCategory()).forEach(group ->
                children.add(new FrameMarkerCategoryNode(group)));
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
        return "Framework";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Framework markers";
    }

    @Override
    public String tip() {
        return "Framework marker grouping nodes";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANY;
    }

    /**
     * Inner class so it can reach the enclosing provider's report and group. Nodes built from a
     * role take the provider's group, while copies made by cut() report Explorer instead.
     */
    public class FrameMarkerCategoryNode extends DefaultCategoryNode implements IFrameworkMarker {
        private final String group;

        public FrameMarkerCategoryNode(String category) {
            super(category);
            this.group = DefaultFrameMarker.this.group();
        }

        public FrameMarkerCategoryNode(String category, IViewContent content, boolean allowChildren) {
            super(category, content, allowChildren);
            this.group = "Explorer";
        }

        @Override
        public CategoryNode cut() {
            return new FrameMarkerCategoryNode(getCategory(), content, allowChildren);
        }

        @Override
        public String tab() {
            // Uses the first space-separated word of the role title; for example a title of Spring
            // Calls gives the tab Spring. A missing title shows an ellipsis.
            String category = report.getTitle(getCategory());
            if (category == null) return "...";
            return category.contains(" ") ? category.substring(0, category.indexOf(" ")) : category;
        }

        @Override
        public String group() {
            return group;
        }

        @Override
        public String title() {
            // Splits at the first space into a header word and a plain remainder, so Spring Calls
            // renders Spring as a header, followed by two spaces and Calls.
            String title = report.getTitle(getCategory());
            if (title == null) return "...";
            if (title.contains(" ")) {
                int i = title.indexOf(" ");
                return Formats.html(Formats.header(title.substring(0, i)) + Formats.plain("  "  + title.substring(i + 1)));
            } else {
                return title;
            }
        }

        @Override
        public Icon icon() {
            // Matched against the upper-cased title in order, and the first rule wins. A leading @
            // means annotations, and a title such as File calls contains CALL and gets the calls
            // icon before the file check is reached.
            String t = report.getTitle(getCategory());
            if (t == null) {
                return Icons.ANY;
            }
            t = t.toUpperCase();
            if (t.startsWith("@")) {
                return Icons.ANNOTATIONS;
            } else if (t.contains("CALL")) {
                return Icons.CALLS;
            } else if (t.contains("FILE")) {
                return Icons.FILES;
            } else if (t.contains("IMPL") || t.contains("INHERITANCE")) {
                return Icons.IMPLS;
            } else if (t.contains("DECORATOR") || t.contains("ASSIGNMENT")) {
                return Icons.DECORATORS;
            } else if (t.contains("FUNCTION")) {
                return Icons.FUNCTIONS;
            } else {
                return Icons.FOLDER_ANY;
            }
        }
    }
}
