/*
 * Builds the detail subtree for a Spring web-service endpoint class written in Kotlin. accept
 * takes explorer endpoint nodes anchored on a KtClass. createChildren turns each payload-root
 * element that the shared report lists under that class into a SpringPayloadRootNode. Each child
 * shows its name and ptName, the localPart property as its prefix text and the namespace property
 * as its web link, in one of three layouts picked in body.
 */
package com.obriro.elements.ext.view.endpoint.uat.kt;

import com.obriro.elements.ext.view.endpoint.uat.AbstractUATSpringEndpoint;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATSpringEndpoint;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.Icon;

import org.jetbrains.kotlin.psi.KtClass;

public class DefaultKtSpringEndpoint extends AbstractUATSpringEndpoint {
    @Override
    public boolean accept(ElementNode parent) {
        if (parent instanceof ExplorerUATSpringEndpoint.ExplorerSpringEndpointNode n) {
            return n.getRoled().anchor() instanceof KtClass;
        }
        return false;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        // The cast throws ClassCastException unless the parent is a DefaultRoledPsiNode.
        RoledPsiElement rpe = ((DefaultRoledPsiNode) parent).getRoled();
        // A null result from the report becomes an empty set, so a class with no payload roots
        // yields an empty list. Children keep the collection's iteration order.
        List<RoledPsiElement> rs =
                new ArrayList<>(
                        Objects.requireNonNullElse(report.getByAnchorParent(PAYLOAD_ROOT, rpe.anchor()), Set.of())
                );
        rs.forEach(mr -> children.add(new SpringPayloadRootNode(mr)));
        return children;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Spring endpoint details";
    }

    @Override
    public String tip() {
        return "Spring endpoint details";
    }

    private static class SpringPayloadRootNode extends DefaultRoledPsiNode {
        public SpringPayloadRootNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.WEB_POINT;
        }

        @Override
        protected String prefix() {
            RoledPsiElement rpe = getRoled();
            // The localPart property becomes the Text element in body.
            return rpe.property("localPart");
        }

        @Override
        protected String link() {
            RoledPsiElement rpe = getRoled();
            // body wraps the namespace property as the web link, so this node links to the
            // payload's namespace rather than to a URL path.
            return rpe.property("namespace");
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // A ptName containing neither java.lang nor kotlin. (a substring match) gets its own
            // ClassLink, and one containing either is appended inline after the name. A null
            // ptName shows only the name with (). For example, com.acme.OrderRequest becomes a
            // link, while java.lang.String stays inline.
            if (rpe.ptName() != null) {
                String qn = rpe.ptName();
                if (!qn.contains("java.lang") && !qn.contains("kotlin.")) {
                    return List.of(
                            new DefaultRoledPsiNode.IconText(
                                    Formats.html(Formats.plain(rpe.name() + "():"))),
                            new DefaultRoledPsiNode.ClassLink(
                                    Formats.html(Formats.a(rpe.ptName()))),
                            new DefaultRoledPsiNode.Text(
                                    Formats.html(Formats.prefix(prefix()))),
                            new DefaultRoledPsiNode.WebLink(
                                    Formats.html(Formats.alink(link())))
                    );
                }
                return List.of(
                        new DefaultRoledPsiNode.IconText(
                                Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName()))),
                        new DefaultRoledPsiNode.Text(
                                Formats.html(Formats.prefix(prefix()))),
                        new DefaultRoledPsiNode.WebLink(
                                Formats.html(Formats.alink(link())))
                );
            }
            return List.of(
                    new DefaultRoledPsiNode.IconText(
                            Formats.html(Formats.plain(rpe.name()) + "()")),
                    new DefaultRoledPsiNode.Text(
                            Formats.html(Formats.prefix(prefix()))),
                    new DefaultRoledPsiNode.WebLink(
                            Formats.html(Formats.alink(link())))
            );
        }

        @Override
        public HandleElement appendix() {
            return null;
        }

    }

}
