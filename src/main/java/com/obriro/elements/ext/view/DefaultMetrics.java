/*
 * Adds a single Metrics category under any ISolutions node, whatever the report contains. The node
 * implements ISolution and has its own group label and a fixed metrics icon. DefaultSolution
 * accepts the same parent type and adds its categories alongside it.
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
import com.obriro.elements.service.view.ISolutions;
import com.obriro.elements.service.view.IViewContent;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class DefaultMetrics extends AbstractStackViewNode {
    @Override
    public boolean accept(ElementNode parent) {
        return parent instanceof ISolutions;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // Exactly one child is returned on every call, so the Metrics category appears even when
        // the report is empty or absent.
        List<ElementNode> children = new ArrayList<>();
        children.add(new DefaultMetricNode());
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
        return "Metrics in solutions";
    }

    @Override
    public String tip() {
        return "Metric report groups";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANY;
    }

    /**
     * The category name is always Metrics. Only the group label differs: it is Solutions when this
     * provider creates the node, and Explorer for copies produced by cut(), which keep the same
     * content and allowChildren flag.
     */
    public static class DefaultMetricNode extends DefaultCategoryNode implements ISolution {
        private final String group;

        public DefaultMetricNode() {
            super("Metrics");
            this.group = "Solutions";
        }

        public DefaultMetricNode(IViewContent content, boolean allowChildren) {
            super("Metrics", content, allowChildren);
            this.group = "Explorer";
        }

        @Override
        public CategoryNode cut() {
            return new DefaultMetricNode(content, allowChildren);
        }

        @Override
        public String group() {
            return group;
        }

        @Override
        public String title() {
            // Renders the fixed category name as an HTML header.
            return Formats.html(Formats.header(getCategory()));
        }

        @Override
        public Icon icon() {
            return Icons.METRICS;
        }
    }
}
