/*
 * Builds the top of the framework tree. Under any IFrameworks node it adds one category for each
 * report group that StackGroups.FRAMEWORKS contains. These DefaultFrameNode categories implement
 * IFramework, which is the parent type DefaultFrameMarker accepts for the next level.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.ext.stack.StackGroups;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.AbstractStackViewNode;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultCategoryNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.IFramework;
import com.obriro.elements.service.view.IFrameworks;
import com.obriro.elements.service.view.IViewContent;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class DefaultFramework extends AbstractStackViewNode {
    @Override
    public boolean accept(ElementNode parent) {
        return parent instanceof IFrameworks;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // With no report loaded the list stays empty; otherwise groups keep the report's stream
        // order and each node is allowed children.
        List<ElementNode> children = new ArrayList<>();
        if (report == null) {
            return children;
        }
        report.getGroups().stream().filter(group -> StackGroups.FRAMEWORKS.contains(group)).forEach(group ->
                children.add(new DefaultFrameNode(group)));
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
        return "Frameworks";
    }

    @Override
    public String tip() {
        return "Frameworks grouping nodes";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANY;
    }

    /**
     * The group label depends on how the node was built: nodes created by this provider report
     * Framework, while copies made by cut() report Explorer.
     */
    public static class DefaultFrameNode extends DefaultCategoryNode implements IFramework {
        private final String group;

        public DefaultFrameNode(String category) {
            super(category);
            this.group = "Framework";
        }

        public DefaultFrameNode(String category, IViewContent content, boolean allowChildren) {
            super(category, content, allowChildren);
            this.group = "Explorer";
        }

        @Override
        public CategoryNode cut() {
            return new DefaultFrameNode(getCategory(), content, allowChildren);
        }

        @Override
        public String tab() {
            // Keeps the text before the first opening parenthesis, so Spring (12) yields the tab
            // Spring with its trailing space. Names without a parenthesis are used whole.
            String c = getCategory();
            return c.contains("(") ? c.substring(0, c.indexOf("(")) : c;
        }

        @Override
        public String group() {
            return group;
        }

        @Override
        public String title() {
            // The title uses the whole category name formatted as an HTML header, unlike tab(),
            // which trims it.
            return Formats.html(Formats.header(getCategory()));
        }
    }
}
