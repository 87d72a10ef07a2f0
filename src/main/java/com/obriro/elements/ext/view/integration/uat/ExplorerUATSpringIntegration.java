/*
 * Adds a tree level under solution category nodes whose category is the Spring Integration method
 * annotations role. It creates one expandable ExplorerSpringIntegrationNode for each report
 * element holding that role. Each node draws one HTML line of name, value attribute and canonical
 * name, under the integration icon.
 */
package com.obriro.elements.ext.view.integration.uat;

import com.obriro.elements.ext.stack.integration.SpringIntegrationMethodAnnotations;
import com.obriro.elements.ext.view.ExplorerSolutionElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.ISolutionMarker;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class ExplorerUATSpringIntegration extends ExplorerSolutionElement {
    @Override
    public boolean accept(ElementNode parent) {
        // The parent must be both a solution marker and a CategoryNode, and its category must
        // equal the role read from a new annotation instance.
        return parent instanceof ISolutionMarker
                && parent instanceof CategoryNode cn
                && cn.getCategory().equals(new SpringIntegrationMethodAnnotations().role());
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        final List<ElementNode> children = new ArrayList<>();
        // The cast depends on accept having matched a CategoryNode; the category string is then
        // the report lookup key.
        report.getByRole(((CategoryNode) parent).getCategory()).forEach(rpe -> children.add(new ExplorerSpringIntegrationNode(rpe)));
        // Marking every node as able to hold children lets element types that accept
        // ExplorerSpringIntegrationNode attach further levels beneath it.
        children.forEach(n -> n.setAllowsChildren(true));
        return children;
    }

    @Override
    public int priority() {
        return -1;
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Spring Integration root";
    }


    public static class ExplorerSpringIntegrationNode extends ExplorerSolutionElementNode {

        public ExplorerSpringIntegrationNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.INTEGRATION;
        }

        @Override
        protected String prefix() {
            // Gives the value attribute, falling back to an empty string when it is absent.
            return getRoled().property("value", "");
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // For a handler named route with value "in", the line reads route, the prefixed "in",
            // then the suffixed canonical name.
            return List.of(
                    new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + " "
                            + Formats.prefix(prefix()) + " " + Formats.suffix(rpe.canonical())))
            );
        }
    }

}
