/*
 * Builds the explorer's EJB bean level. accept matches a solution category node whose category is
 * one of six EJB bean annotation roles. createChildren then turns each element that the report
 * lists under that role into an expandable bean node. Each node shows the element's name, its
 * annotation's value and name plus messageListenerInterface properties, and its canonical name. An
 * optional appendix shows description and mappedName.
 */
package com.obriro.elements.ext.view.bean.uat;

import com.obriro.elements.ext.stack.bean.EJBLocalAnnotation;
import com.obriro.elements.ext.stack.bean.EJBLocalBeanAnnotation;
import com.obriro.elements.ext.stack.bean.EJBMessageDrivenAnnotation;
import com.obriro.elements.ext.stack.bean.EJBRemoteAnnotation;
import com.obriro.elements.ext.stack.bean.EJBSingletonAnnotation;
import com.obriro.elements.ext.stack.bean.EJBStatefulAnnotation;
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

public class ExplorerUATEJBBean extends ExplorerSolutionElement {
    @Override
    public boolean accept(ElementNode parent) {
        // Both checks are needed: the node must be a solution marker and a CategoryNode. New
        // descriptors are created on each call just to read their role strings.
        return parent instanceof ISolutionMarker && (parent instanceof CategoryNode cn && (cn.getCategory().equals((new EJBLocalAnnotation()).role()) || cn.getCategory().equals((new EJBLocalBeanAnnotation()).role()) || cn.getCategory().equals((new EJBMessageDrivenAnnotation()).role()) || cn.getCategory().equals((new EJBRemoteAnnotation()).role()) || cn.getCategory().equals((new EJBSingletonAnnotation()).role()) || cn.getCategory().equals((new EJBStatefulAnnotation()).role())));
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();

        // The cast relies on accept having returned true for this parent. Any other node type
        // would throw ClassCastException here.
        report.getByRole(((CategoryNode)parent).getCategory()).forEach(rpe -> {
            children.add(new ExplorerEJBBeanNode(rpe));
        });

        // Marking every bean node as able to hold children lets the tree offer to expand it before
        // its children are built.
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
        return "EJB Bean root";
    }

    public static class ExplorerEJBBeanNode extends ExplorerSolutionElement.ExplorerSolutionElementNode {
        public ExplorerEJBBeanNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.BEAN;
        }

        @Override
        protected String prefix() {
            // Value and name are joined with no separator, then a space and the listener property.
            // Missing properties default to empty, so a bean with none of them gives " ".
            return getRoled().property("value", "") + getRoled().property("name", "") + " " + getRoled().property("messageListenerInterface ", "");
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // One body element is returned: HTML that joins the plain name, the formatted prefix
            // and the formatted canonical name with spaces.
            return List.of(new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.prefix(prefix()) + " " + Formats.suffix(rpe.canonical()))));
        }


        @Override
        public HandleElement appendix() {
            // Each property that is present adds a "key=value " pair: description first, then
            // mappedName. For example, description "orders" with no mappedName gives
            // "description=orders ".
            String text = "";

            // The one-argument property call must not return null here, since isEmpty is called on
            // its result directly.
            String description = getRoled().property("description");
            if (!description.isEmpty()) {
                text+="description="+description+" ";
            }

            String mappedName = getRoled().property("mappedName");
            if(!mappedName.isEmpty()) {
                text+="mappedName="+mappedName+" ";
            }

            if(!text.isEmpty()) {
                return new DefaultRoledPsiNode.Text(text);
            }

            // With neither property set, there is no appendix element at all, not even an empty
            // one.
            return null;
        }
    }
}
