/*
 * Builds the operation rows under a web-service class node. createChildren looks up, in the shared
 * report, every element with the WEBMETHOD role whose anchor's parent is the parent's anchor, and
 * it wraps each one in a WebMethodNode. A subclass constructor must assign WEBMETHOD and WEBRESULT
 * before any lookup. Each node shows the method name and ptName, the WEBRESULT name as its prefix,
 * and the "action" property as its link.
 */
package com.obriro.elements.ext.view.endpoint.uat.java;

import com.obriro.elements.ext.view.AbstractStructureNode;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.Icon;

public abstract class AbstractJavaWs extends AbstractStructureNode {

    protected String WEBMETHOD;

    protected String WEBRESULT;

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // Assumes the parent is a DefaultRoledPsiNode; a parent of any other type fails this cast.
        var rpe = ((DefaultRoledPsiNode) parent).getRoled();
        return binding(rpe.anchor());
    }

    private List<ElementNode> binding(PsiElement c) {
        var children = new ArrayList<ElementNode>();
        // A null lookup result is treated as an empty set, which yields no children.
        var rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(WEBMETHOD, c), Set.of()));
        rs.forEach(mr -> children.add(new WebMethodNode(mr)));
        return children;
    }

    private class WebMethodNode extends DefaultRoledPsiNode {

        public WebMethodNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.WEB_POINT;
        }

        @Override
        protected String link() {
            // The link is the method's own "action" value; no class-level part is prepended here.
            return getRoled().property("action");
        }

        @Override
        protected String prefix() {
            // The prefix comes from a WEBRESULT entry on the same anchor and is its "name" value;
            // a method without one shows an empty prefix.
            RoledPsiElement mr = report.getByAnchor(getRoled().anchor(), WEBRESULT);
            if (mr != null)
                return mr.property("name");
            return "";
        }

        @Override
        public List<HandleElement> body() {
            var rpe = getRoled();
            if (rpe.ptName() != null) {
                var qn = rpe.canonical();
                // A canonical name outside java.lang gets a separate ClassLink; a java.lang or
                // null canonical name keeps ptName inline after the method name.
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
            // Web-service rows carry no extra note, so there is never an appendix.
            return null;
        }
    }

}
