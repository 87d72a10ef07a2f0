/*
 * Adds a tree level under solution category nodes whose category is the Spring configuration or
 * Spring Boot application role. accept picks those parents, and createChildren turns each report
 * element with that role into an expandable ExplorerSpringFactoryNode. Each node draws one line:
 * the element name, its value attribute and its canonical name. Only elements with the
 * publisher-enabling annotation role also get an appendix naming a channel.
 */
package com.obriro.elements.ext.view.factory.uat;

import com.obriro.elements.ext.stack.factory.SpringConfigurationAnnotation;
import com.obriro.elements.ext.stack.factory.SpringSpringBootApplicationAnnotation;
import com.obriro.elements.ext.stack.spring.integration.EnablePublisherClassAnnotation;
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

public class ExplorerUATSpringFactory extends ExplorerSolutionElement {

    @Override
    public boolean accept(ElementNode parent) {
        // Both checks must pass: the parent must be a solution marker and a CategoryNode. The two
        // role strings are read from new annotation instances on every call.
        return parent instanceof ISolutionMarker
                && parent instanceof CategoryNode cn
                && (cn.getCategory().equals(new SpringConfigurationAnnotation().role())
                        || cn.getCategory().equals(new SpringSpringBootApplicationAnnotation().role()));
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        final List<ElementNode> children = new ArrayList<>();
        // The cast relies on accept having matched this parent; any other node type throws
        // ClassCastException here.
        report.getByRole(((CategoryNode) parent).getCategory()).forEach(rpe -> children.add(new ExplorerSpringFactoryNode(rpe)));
        // Each node is marked as able to hold children, so the Java and Kotlin configuration nodes
        // can attach under it; their accept matches ExplorerSpringFactoryNode.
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
        return "Spring Factory root";
    }


    public static class ExplorerSpringFactoryNode extends ExplorerSolutionElementNode {

        public ExplorerSpringFactoryNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.FACTORY;
        }

        @Override
        protected String prefix() {
            // Gives the annotation's value attribute, or an empty string when it has none.
            return getRoled().property("value", "");
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // A single icon-and-text element in HTML, for example a class named AppConfig with
            // value "main" shows as AppConfig, the prefixed "main", then the suffixed canonical
            // name.
            return List.of(
                    new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.prefix(prefix()) + " " + Formats.suffix(rpe.canonical()))));
        }

        @Override
        public HandleElement appendix() {
            // The value attribute wins over defaultChannel. If both are empty, or the role is
            // anything else, null means no appendix is drawn.
            if(psi.role().equals(new EnablePublisherClassAnnotation().role())){
                final var value = psi.property("value");
                final var defaultChannel = psi.property("defaultChannel");
                if(!value.isEmpty()){
                   return new DefaultRoledPsiNode.InitializerText(value);
                }
                if(!defaultChannel.isEmpty()){
                    return new DefaultRoledPsiNode.InitializerText(defaultChannel);
                }
            }

            return null;
        }
    }

}
