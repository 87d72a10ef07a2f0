/*
 * Lists the solution categories present in the report under any ISolutions node, keeping only
 * report groups that StackGroups.SOLUTIONS contains. Each category becomes a DefaultSolutionNode,
 * an ISolution that renders its name as an HTML header and maps known category names to their own
 * icons. Copies made through cut() carry the same content but report the Explorer group.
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
import com.obriro.elements.service.view.ISolution;
import com.obriro.elements.service.view.ISolutions;
import com.obriro.elements.service.view.IViewContent;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class DefaultSolution extends AbstractStackViewNode {
    @Override
    public boolean accept(ElementNode parent) {
        return parent instanceof ISolutions;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // A null report produces an empty list. Otherwise one node is created for each matching
        // group in the report's order, and every node is allowed children so that other providers
        // can attach entries.
        List<ElementNode> children = new ArrayList<>();
        if (report != null) {
            report.getGroups().stream().filter(group -> StackGroups.SOLUTIONS.contains(group)).forEach(group ->
                    children.add(new DefaultSolutionNode(group)));
        }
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
        return "Solutions";
    }

    @Override
    public String tip() {
        return "Solutions grouping nodes";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANY;
    }

    public static class DefaultSolutionNode extends DefaultCategoryNode implements ISolution {
        private final String group;

        public DefaultSolutionNode(String category) {
            super(category);
            this.group = "Solutions";
        }

        /**
         * Used by cut() to carry the existing view content and the child flag into the copy.
         */
        public DefaultSolutionNode(String category, IViewContent content, boolean allowChildren) {
            super(category, content, allowChildren);
            this.group = "Explorer";
        }

        @Override
        public CategoryNode cut() {
            return new DefaultSolutionNode(getCategory(), content, allowChildren);
        }

        @Override
        public String group() {
            return group;
        }

        @Override
        public String title() {
            // The header uses the full category name with no trimming.
            return Formats.html(Formats.header(getCategory()));
        }

        @Override
        public Icon icon() {
            Icon icon;
            // Matching is exact and case-sensitive on the whole category, so Endpoint gets the
            // endpoints icon while endpoint or Endpoints fall through to the generic folder icon.
            // A category that needs its own icon needs a case here.
            switch (getCategory()) {
                case "Endpoint" -> icon = Icons.ENDPOINTS;
                case "Bean" -> icon = Icons.BEANS;
                case "Data" -> icon = Icons.DATAS;
                case "Net" -> icon = Icons.NEUROLINKS;
                case "Loss" -> icon = Icons.LOSSFS;
                case "Activation" -> icon = Icons.ACTIVATES;
                case "Optimization" -> icon = Icons.OPTIMIZATIONS;
                case "Factory" -> icon = Icons.FACTORIES;
                case "Config" -> icon = Icons.CONFIGS;
                case "Entry" -> icon = Icons.ENTRIES;
                case "Integration" -> icon = Icons.INTEGRATIONS;
                case "Task" -> icon = Icons.TASKS;
                case "Transaction" -> icon = Icons.TRANSACTIONS;
                case "Interaction" -> icon = Icons.INTERACTIONS;
                case "View" -> icon = Icons.VIEWS;
                case "DataSource" -> icon = Icons.DATA_SOURCES;
                case "Extension" -> icon = Icons.EXTENSIONS;
                case "Adapter" -> icon = Icons.ADAPTERS;
                case "DataType" -> icon = Icons.DATA_TYPE;
                case "TestCase" -> icon = Icons.TESTCASES;
                case "Bridge" -> icon = Icons.BRIDGES;
                case "Security" -> icon = Icons.SECURITIES;
                default -> icon = Icons.FOLDER_ANY;
            }
            return icon;
        }
    }
}
