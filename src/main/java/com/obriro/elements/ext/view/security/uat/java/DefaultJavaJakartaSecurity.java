/*
 * Supplies the children of a Jakarta security explorer node: accept admits only that parent type,
 * and createChildren reads the class anchored by the parent and turns each element the shared
 * report records under the SECURED role for that class into a SecuredNode. Each SecuredNode
 * renders a method-style label whose trailing text depends on the element's role.
 */
package com.obriro.elements.ext.view.security.uat.java;

import com.obriro.elements.ext.view.security.uat.AbstractUATJakartaSecurity;
import com.obriro.elements.ext.view.security.uat.ExplorerUATJakartaSecurity;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.Icon;

public class DefaultJavaJakartaSecurity extends AbstractUATJakartaSecurity {

    @Override
    public boolean accept(ElementNode parent) {
        // createChildren casts the parent to DefaultRoledPsiNode and its anchor to PsiClass, so it
        // relies on this check admitting only suitable parents.
        return parent instanceof ExplorerUATJakartaSecurity.ExplorerJakartaSecurityNode;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        var children = new ArrayList<ElementNode>();
        var rpe = ((DefaultRoledPsiNode) parent).getRoled();
        var pc = (PsiClass) rpe.anchor();
        children.addAll(allowed(pc));
        return children;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Jakarta security details";
    }

    @Override
    public String tip() {
        return "Jakarta security details";
    }

    private List<ElementNode> allowed(PsiClass c) {
        List<ElementNode> children = new ArrayList<>();
        // A null lookup becomes an empty set, so a class with no secured elements yields an empty
        // list rather than an exception.
        List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(SECURED, c), Set.of()));
        rs.forEach(mr -> children.add(new SecuredNode(mr)));
        return children;
    }

    private class SecuredNode extends DefaultRoledPsiNode {
        public SecuredNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public Icon icon() {
            return Icons.SECURED;
        }

        @Override
        protected String prefix() {
            var rpe = getRoled();
            // ROLES_ALLOWED gives Allowed= plus the value attribute passed through psi.cleared
            // with "[]", DENY_ALL and PERMIT_ALL give fixed bracketed tags, and any other role
            // gives an empty string.
            return rpe.stack().role().equals(ROLES_ALLOWED)
                    ? "Allowed=" + psi.cleared("value", "[]")
                    : rpe.stack().role().equals(DENY_ALL)
                    ? "[DenyAll]"
                    : rpe.stack().role().equals(PERMIT_ALL)
                    ? "[PermitAll]"
                    : "";
        }

        @Override
        public List<HandleElement> body() {
            var rpe = getRoled();
            // With a type name whose canonical name is non-null and lacks java.lang, the type
            // becomes a separate ClassLink; a canonical name such as java.lang.String keeps it
            // inline as plain text; without a type name only the name and prefix appear.
            if (rpe.ptName() != null) {
                var qn = rpe.canonical();
                if (qn != null && !qn.contains("java.lang"))
                    return List.of(
                            new IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
                            new ClassLink(Formats.html(Formats.a(rpe.ptName()))),
                            new Text(Formats.html(Formats.prefix(prefix())))
                    );

                return List.of(
                        new IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName()) + " " + Formats.prefix(prefix())))
                );
            }
            return List.of(
                    new IconText(Formats.html(Formats.plain(rpe.name()) + "()")),
                    new Text(Formats.html(Formats.prefix(prefix())))
            );

        }

        @Override
        public HandleElement appendix() {
            return null;
        }
    }
}
