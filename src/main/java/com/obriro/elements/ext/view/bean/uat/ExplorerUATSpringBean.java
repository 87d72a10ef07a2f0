/*
 * Builds the explorer's Spring bean level. accept matches a solution category node whose category
 * is one of eleven Spring roles: stereotype annotations such as Component, Service, Controller and
 * Repository, and the repository interface implementations. createChildren wraps each element that
 * the report lists under that category in an expandable bean node. Each node shows the element's
 * name, the annotation's value property as a prefix, and its canonical name.
 */
package com.obriro.elements.ext.view.bean.uat;

import com.obriro.elements.ext.stack.bean.SpringComponentAnnotation;
import com.obriro.elements.ext.stack.bean.SpringControllerAnnotation;
import com.obriro.elements.ext.stack.bean.SpringCrudRepositoryImplementation;
import com.obriro.elements.ext.stack.bean.SpringJpaRepositoryImplementation;
import com.obriro.elements.ext.stack.bean.SpringListCrudRepositoryImplementation;
import com.obriro.elements.ext.stack.bean.SpringListPagingAndSortingRepositoryImplementation;
import com.obriro.elements.ext.stack.bean.SpringPagingAndSortingRepositoryImplementation;
import com.obriro.elements.ext.stack.bean.SpringRepositoryAnnotation;
import com.obriro.elements.ext.stack.bean.SpringRepositoryImplementation;
import com.obriro.elements.ext.stack.bean.SpringRestControllerAnnotation;
import com.obriro.elements.ext.stack.bean.SpringServiceAnnotation;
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

public class ExplorerUATSpringBean extends ExplorerSolutionElement {
    @Override
    public boolean accept(ElementNode parent) {
        // A category passes only if the node is also a solution marker. Descriptors are created
        // anew on each call, only to compare their role strings with the category.
        return parent instanceof ISolutionMarker && (parent instanceof CategoryNode cn && (cn.getCategory().equals((new SpringComponentAnnotation()).role()) || cn.getCategory().equals((new SpringControllerAnnotation()).role()) || cn.getCategory().equals((new SpringCrudRepositoryImplementation()).role()) || cn.getCategory().equals((new SpringJpaRepositoryImplementation()).role()) || cn.getCategory().equals((new SpringListCrudRepositoryImplementation()).role()) || cn.getCategory().equals((new SpringListPagingAndSortingRepositoryImplementation()).role()) || cn.getCategory().equals((new SpringPagingAndSortingRepositoryImplementation()).role()) || cn.getCategory().equals((new SpringRepositoryAnnotation()).role()) || cn.getCategory().equals((new SpringRepositoryImplementation()).role()) || cn.getCategory().equals((new SpringRestControllerAnnotation()).role()) || cn.getCategory().equals((new SpringServiceAnnotation()).role())));
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();

        // The cast is valid only because accept admits CategoryNode parents alone. The category
        // string is used directly as the role to look up in the report.
        report.getByRole(((CategoryNode)parent).getCategory()).forEach(rpe -> {
            children.add(new ExplorerSpringBeanNode(rpe));
        });

        // Each child is allowed children, so the tree shows it as expandable even before any child
        // exists.
        children.forEach(n -> n.setAllowsChildren(true));
        return children;
    }

    @Override
    public int priority() {
        return -1;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Spring Bean root";
    }

    public static class ExplorerSpringBeanNode extends ExplorerSolutionElement.ExplorerSolutionElementNode {
        public ExplorerSpringBeanNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.BEAN;
        }

        @Override
        protected String prefix() {
            // Only the value property forms the prefix. A bean without it gets an empty prefix,
            // not null.
            return getRoled().property("value", "");
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // The name, formatted prefix and formatted canonical name are joined with single
            // spaces into one HTML icon-text element. This layout matches the EJB bean node.
            return List.of(new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.prefix(prefix()) + " " + Formats.suffix(rpe.canonical()))));
        }
    }
}
