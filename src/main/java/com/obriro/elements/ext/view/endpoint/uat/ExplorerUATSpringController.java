/*
 * Lists Spring controller and rest controller classes in an explorer tree under a solution
 * category whose role matches either annotation. createChildren wraps each element that the
 * inherited report holds for the parent's category in an ExplorerSpringControllerNode. The node's
 * link does not come from the controller annotation itself. Instead, it looks up the class-level
 * request mapping that shares the controller's anchor and shows that mapping's value.
 * createChildren casts the parent to CategoryNode, so it must follow a true accept.
 */
package com.obriro.elements.ext.view.endpoint.uat;

import com.obriro.elements.ext.stack.endpoint.SpringControllerAnnotation;
import com.obriro.elements.ext.stack.endpoint.SpringRestControllerAnnotation;
import com.obriro.elements.ext.stack.spring.framework.RequestMappingClassAnnotation;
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

public class ExplorerUATSpringController extends ExplorerSolutionElement {
    /**
     * Role of the class-level request mapping, which the nodes use to find a controller's base
     * path in the report.
     */
    private static final String MAPPING_C = new RequestMappingClassAnnotation().role();

    @Override
    public boolean accept(ElementNode parent) {
        return
            parent instanceof ISolutionMarker
                &&
            parent instanceof CategoryNode cn
                &&
            (
                cn.getCategory().equals(new SpringControllerAnnotation().role())
                    ||
                cn.getCategory().equals(new SpringRestControllerAnnotation().role())
            )
        ;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        var children = new ArrayList<ElementNode>();
        report.getByRole(
            ((CategoryNode) parent).getCategory()
        ).forEach(
            rpe->{
                children.add(new ExplorerSpringControllerNode(rpe));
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
        return "Spring controller root";
    }

    /**
     * Kept as an inner, non-static class because link() reaches the enclosing contributor's report
     * through ExplorerUATSpringController.this.
     */
    public class ExplorerSpringControllerNode extends ExplorerSolutionElementNode{
        public ExplorerSpringControllerNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.ENDPOINT;
        }

        @Override
        protected String link() {
            // class-level request mapping attached to the controller, if any
            var mr=ExplorerUATSpringController.this.report.getByAnchor(getRoled().anchor(),MAPPING_C);
            // There are three cases: when no mapping is found the link is empty; a mapping without
            // a value gives the passed fallback "[NO MAPPING]"; otherwise the value is used, so a
            // mapping with value "/orders" yields "/orders".
            return mr!=null
                ?mr.property("value","[NO MAPPING]")
                :""
            ;
        }

        @Override
        public List<HandleElement> body() {
            var rpe=getRoled();
            // Same three rows as the other endpoint nodes, so link() runs a report lookup each
            // time the body is built.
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
                        Formats.alink(link())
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
