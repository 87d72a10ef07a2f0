/*
 * Builds the method rows shown under a JAX-RS style resource node. createChildren takes the
 * parent's roled element and asks the shared report for the elements whose role is in ROUTING and
 * whose anchor's parent is the parent's anchor. It wraps each one in a JaxMethodNode. Every lookup
 * and verb comparison reads the role-name fields, so a subclass constructor must assign them
 * before any call. Each method node lazily resolves its verb tag, its link (class path plus method
 * path) and an optional produces/consumes note through the same report.
 */
package com.obriro.elements.ext.view.endpoint.uat.java;

import com.obriro.elements.ext.view.AbstractStructureNode;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import javax.swing.Icon;

public abstract class AbstractJavaRs extends AbstractStructureNode {

    /**
     * Role names that report entries are matched against; each stays null until a subclass
     * constructor assigns it.
     */
    protected String PATH;

    protected String PRODUCES;

    protected String CONSUMES;

    protected String ENCODED;

    protected String GET;

    protected String PUT;

    protected String POST;

    protected String DELETE;

    protected String PATCH;

    protected String HEAD;

    protected String OPTIONS;

    /**
     * Verb roles that qualify a method as a child; an element whose role is not in this set never
     * becomes a row.
     */
    protected Set<String> ROUTING;

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        var rpe = ((RoledPsiNode) parent).getRoled();
        // The class-level "value" is wrapped in a supplier, so it is read each time a child builds
        // its link, not once here.
        return binding(rpe.anchor(), () -> rpe.property("value"));
    }

    private List<ElementNode> binding(PsiElement c, Supplier<String> url) {
        var children = new ArrayList<ElementNode>();
        // A null result from the report becomes an empty set, so the node gets no children instead
        // of failing.
        var rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(ROUTING, c), Set.of()));
        rs.forEach(mr -> children.add(new JaxMethodNode(mr, url)));
        return children;
    }

    private class JaxMethodNode extends DefaultRoledPsiNode {

        private final Supplier<String> url;

        public JaxMethodNode(RoledPsiElement psiElement, Supplier<String> url) {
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
            // Maps the stacked role to a bracketed tag, e.g. a role equal to GET gives "[GET]";
            // any role matching none of the five listed verbs gives an empty tag.
            return rpe.stack().role().equals(GET) ? "[GET]" : rpe.stack().role().equals(POST) ? "[POST]" : rpe.stack().role().equals(PUT) ? "[PUT]" : rpe.stack().role().equals(DELETE) ? "[DELETE]" : rpe.stack().role().equals(PATCH) ? "[PATCH]" : "";
        }

        @Override
        protected String link() {
            // Joins the class path with the method's own PATH entry by plain concatenation, e.g.
            // "/users" and "/{id}" give "/users/{id}"; with no method-level PATH the class path
            // stands alone.
            RoledPsiElement mr = report.getByAnchor(getRoled().anchor(), PATH);
            if (mr != null) return url.get() + mr.property("value");
            return url.get();
        }

        @Override
        public List<HandleElement> body() {
            var rpe = getRoled();
            // Three layouts: if the canonical name does not contain "java.lang", ptName gets its
            // own ClassLink; otherwise, including when canonical is null, ptName is written inline
            // after "name():"; with no ptName only "name()" is shown.
            if (rpe.ptName() != null) {
                var qn = rpe.canonical();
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
            var text = "";
            // With both PRODUCES and CONSUMES the note reads "produces=X consumes=Y"; with only
            // one, its bare value is used. ENCODED then adds " encoded". If none of the three is
            // found the text stays empty and no appendix is returned.
            var m1 = report.getByAnchor(psi.anchor(), PRODUCES);
            var m2 = report.getByAnchor(psi.anchor(), CONSUMES);
            if (m1 != null && m2 != null) {
                text = "produces=" + m1.property("value") + " consumes=" + m2.property("value");
            } else if (m1 != null) {
                text = m1.property("value");
            } else if (m2 != null) {
                text = m2.property("value");
            }

            var m3 = report.getByAnchor(psi.anchor(), ENCODED);
            if (m3 != null) {
                text += " encoded";
            }

            if (text.isEmpty()) return null;
            return new TypeText(text);
        }
    }

}
