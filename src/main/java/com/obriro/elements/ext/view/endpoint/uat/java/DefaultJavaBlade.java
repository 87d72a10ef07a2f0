/*
 * Lists route methods beneath an explorer class node. accept admits only ExplorerBladeNode parents
 * anchored on a PsiClass. createChildren then collects the report entries whose role is in ROUTING
 * and whose anchor's parent is that class, and it makes one BladeMethodNode for each. Each node
 * shows its name and verb tag and a link joining the class "value" with the method's own "value".
 * Unlike the JAX-RS rows, this link always appends the method value, and a ROUTE role gets its own
 * tag.
 */
package com.obriro.elements.ext.view.endpoint.uat.java;

import com.obriro.elements.ext.view.endpoint.uat.AbstractUATBlade;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATBlade;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import javax.swing.Icon;

public class DefaultJavaBlade extends AbstractUATBlade {

    @Override
    public boolean accept(ElementNode parent) {
        // Only class-anchored explorer nodes qualify, so nodes anchored on anything else get no
        // blade children.
        return parent instanceof ExplorerUATBlade.ExplorerBladeNode n && n.getRoled().anchor() instanceof PsiClass;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        var rpe = ((RoledPsiNode) parent).getRoled();
        // The class "value" is read lazily through the supplier each time a child builds its link.
        return routing(rpe.anchor(), () -> rpe.property("value"));
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Blade routing details";
    }

    @Override
    public String tip() {
        return "Blade routing details";
    }

    private List<ElementNode> routing(PsiElement c, Supplier<String> suffix) {
        var children = new ArrayList<ElementNode>();
        // A null report result becomes an empty set, giving an empty child list.
        var rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(ROUTING, c), Set.of()));
        rs.forEach(mr -> children.add(new BladeMethodNode(mr, suffix)));
        return children;
    }

    /**
     * Being a static nested class, it reads GET, POST and the other role names as static members,
     * with no enclosing blade instance.
     */
    private static class BladeMethodNode extends DefaultRoledPsiNode {

        private final Supplier<String> url;

        public BladeMethodNode(RoledPsiElement psiElement, Supplier<String> url) {
            super(psiElement);
            this.url = url;
        }

        @Override
        public Icon icon() {
            return Icons.WEB_POINT;
        }

        @Override
        protected String prefix() {
            var rpe = getRoled();
            // Maps the stacked role to a tag, e.g. a ROUTE role gives "[ROUTE]"; a role matching
            // none of the five gives an empty tag.
            return rpe.stack().role().equals(GET) ? "[GET]" : rpe.stack().role().equals(POST) ? "[POST]" : rpe.stack().role().equals(PUT) ? "[PUT]" : rpe.stack().role().equals(DELETE) ? "[DELETE]" : rpe.stack().role().equals(ROUTE) ? "[ROUTE]" : "";
        }

        @Override
        protected String link() {
            // Plain concatenation with no separator added, e.g. "/api" and "/users" give
            // "/api/users".
            return url.get() + getRoled().property("value");
        }

        @Override
        public List<HandleElement> body() {
            var rpe = getRoled();
            if (rpe.ptName() != null) {
                var qn = rpe.canonical();
                // A ptName whose canonical name is outside java.lang is rendered as its own
                // ClassLink; otherwise ptName stays inline.
                if (qn != null && !qn.contains("java.lang")) {
                    return List.of(new IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
                            new ClassLink(Formats.html(Formats.a(rpe.ptName()))),
                            new Text(Formats.html(Formats.prefix(prefix()))),
                            new WebLink(Formats.html(Formats.alink(link()))));
                }
                return List.of(new IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName()))),
                        new Text(Formats.html(Formats.prefix(prefix()))),
                        new WebLink(Formats.html(Formats.alink(link()))));
            }
            return List.of(new IconText(Formats.html(Formats.plain(rpe.name()) + "()")),
                    new Text(Formats.html(Formats.prefix(prefix()))),
                    new WebLink(Formats.html(Formats.alink(link()))));
        }

        @Override
        public HandleElement appendix() {
            // Blade rows have no produces/consumes style note, so the appendix is always absent.
            return null;
        }
    }

}
