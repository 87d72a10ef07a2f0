/*
 * Lists JaxWs and JakartaWs web service classes in an explorer tree under a solution category
 * whose role matches either web service annotation. createChildren fetches every element of the
 * parent's category role from the inherited report and wraps each in an ExplorerJaxWSNode. That
 * node shows the service name and target namespace, both read from the annotation's attributes.
 * Callers must pass only a parent that accept approved, because createChildren casts it to
 * CategoryNode.
 */
package com.obriro.elements.ext.view.endpoint.uat;

import com.obriro.elements.ext.stack.endpoint.JakartaWsWebServiceAnnotation;
import com.obriro.elements.ext.stack.endpoint.JaxWsWebServiceAnnotation;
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

public class ExplorerUATJaxWs extends ExplorerSolutionElement {

    @Override
    public boolean accept(ElementNode parent) {
        return
            parent instanceof ISolutionMarker
                &&
            parent instanceof CategoryNode cn
                &&
            (
                cn.getCategory().equals(new JaxWsWebServiceAnnotation().role())
                    ||
                cn.getCategory().equals(new JakartaWsWebServiceAnnotation().role())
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
                children.add(new ExplorerJaxWSNode(rpe));
            }
        );
        // Each child is then marked as able to hold children of its own.
        children.forEach(
            n->{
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
        return "JaxWs root";
    }


    public static class ExplorerJaxWSNode extends ExplorerSolutionElementNode{
        public ExplorerJaxWSNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.ENDPOINT;
        }

        /**
         * Unlike the path-based nodes, the link here is the targetNamespace attribute, with "[NO
         * NAMESPACE]" as the fallback.
         */
        @Override
        protected String link() {
            return getRoled().property("targetNamespace","[NO NAMESPACE]");
        }

        /**
         * The name attribute, or "[NO NAME]", becomes the prefix row that body places before the
         * link.
         */
        @Override
        protected String prefix() {
            return getRoled().property("name","[NO NAME]");
        }


        @Override
        public List<HandleElement> body() {
            var rpe=getRoled();
            // Four rows in fixed order: element name, service name prefix, namespace link,
            // canonical suffix; link() and prefix() are called on every body() call rather than
            // cached.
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
                        Formats.prefix(prefix())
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
