/*
 * Lists JaxRs and JakartaRs path resources under a solution category in an explorer tree. accept
 * picks the parent. createChildren asks the inherited report for every element with the parent's
 * category role and wraps each in an ExplorerJaxRsNode, and each node renders the name, the path
 * link and the canonical name. createChildren casts the parent to CategoryNode, so it relies on
 * accept having returned true first.
 */
package com.obriro.elements.ext.view.endpoint.uat;

import com.obriro.elements.ext.stack.endpoint.JakartaRsPathAnnotation;
import com.obriro.elements.ext.stack.endpoint.JaxRsPathAnnotation;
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

public class ExplorerUATJaxRs extends ExplorerSolutionElement {

    /**
     * Either of the two path roles matches, so one contributor serves both annotation families;
     * the category string is compared with equals, so spelling and case must match exactly.
     */
    @Override
    public boolean accept(ElementNode parent) {
        return
            parent instanceof ISolutionMarker
                &&
            parent instanceof CategoryNode cn
                &&
            (
                cn.getCategory().equals(new JaxRsPathAnnotation().role())
                    ||
                cn.getCategory().equals(new JakartaRsPathAnnotation().role())
            )
        ;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        var children = new ArrayList<ElementNode>();
        // Because the lookup uses the parent's own category, a JakartaRs category yields only
        // JakartaRs elements and a JaxRs category only JaxRs ones.
        report.getByRole(
            ((CategoryNode) parent).getCategory()
        ).forEach(
            rpe->{
                children.add(new ExplorerJaxRsNode(rpe));
            }
        );
        children.forEach(
            n->{
                // Each child is marked as able to hold children.
                n.setAllowsChildren(true);
            }
        );
        return children;
    }

    @Override
    public int priority() {
        return -1;
    }

    @ConfigTitle
    @Override
    public String title() {
        return "JaxRs root";
    }


    public static class ExplorerJaxRsNode extends ExplorerSolutionElementNode{
        public ExplorerJaxRsNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.ENDPOINT;
        }


        @Override
        protected String link() {
            // Shows the annotation's value attribute as the path, with "[NO PATH]" passed as the
            // fallback.
            return getRoled().property("value","[NO PATH]");
        }

        @Override
        public List<HandleElement> body() {
            var rpe=getRoled();
            // Rows appear in this order: plain name, the path as a link, then the canonical name
            // as a suffix; List.of makes the returned list unmodifiable.
            return List.of(
                new DefaultRoledPsiNode.IconText(
                    Formats.html(
                        Formats.plain(
                            rpe.name()
                        )
                    )
                ),
                new DefaultRoledPsiNode.WebLink(
                    Formats.html(
                        Formats.alink(
                            link()
                        )
                    )
                ),
                new DefaultRoledPsiNode.Text(
                    Formats.html(
                        Formats.suffix(rpe.canonical())
                    )
                )
            );
        }
    }
}
