/*
 * Lists Spring web service endpoint classes in an explorer tree when a solution category node
 * carries the Spring endpoint annotation role. createChildren takes every element the inherited
 * report has for that category and wraps it in an ExplorerSpringEndpointNode, which renders only
 * the element name and its canonical name. The parent must have passed accept before
 * createChildren, which casts it to CategoryNode.
 */
package com.obriro.elements.ext.view.endpoint.uat;

import com.obriro.elements.ext.stack.endpoint.SpringEndpointAnnotation;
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

public class ExplorerUATSpringEndpoint extends ExplorerSolutionElement {




    @Override
    public boolean accept(ElementNode parent) {
        // Only the single Spring endpoint role matches, compared with equals against the category
        // string.
        return
            parent instanceof ISolutionMarker
                &&
            parent instanceof CategoryNode cn
                &&
            cn.getCategory().equals(new SpringEndpointAnnotation().role())
        ;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        var children = new ArrayList<ElementNode>();
        report.getByRole(
            ((CategoryNode) parent).getCategory()
        ).forEach(
            rpe->{
                // One node per reported element, in the report's order.
                children.add(new ExplorerSpringEndpointNode(rpe));
            }
        );
        children.forEach(
            n->{
                // Each child is marked as able to hold children of its own.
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
        return "Spring endpoint root";
    }

    public class ExplorerSpringEndpointNode extends ExplorerSolutionElementNode{
        public ExplorerSpringEndpointNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.ENDPOINT;
        }

        @Override
        public List<HandleElement> body() {
            var rpe=getRoled();
            // Only two rows: this node overrides neither link() nor prefix(), so unlike the other
            // endpoint nodes it shows no link row.
            return List.of(
                new DefaultRoledPsiNode.IconText(
                    Formats.html(
                        Formats.plain(
                            rpe.name()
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
