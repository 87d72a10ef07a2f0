/*
 * Supplies the children of a Spring security explorer node: accept admits only that parent type,
 * and createChildren passes the class anchored by the parent to secured. That method wraps each
 * element the shared report records under SECURED_METHOD for that class in a SecuredNode. Each
 * SecuredNode shows a method-style label followed by its value property.
 */
package com.obriro.elements.ext.view.security.uat.java;

import com.obriro.elements.ext.view.security.uat.AbstractUATSpringSecurity;
import com.obriro.elements.ext.view.security.uat.ExplorerUATSpringSecurity;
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

public class DefaultJavaSpringSecurity extends AbstractUATSpringSecurity {

    @Override
    public boolean accept(ElementNode parent) {
        // createChildren casts the parent to DefaultRoledPsiNode and its anchor to PsiClass, so
        // other parent types must be rejected here.
        return parent instanceof ExplorerUATSpringSecurity.ExplorerSpringSecurityNode;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        var rpe = ((DefaultRoledPsiNode) parent).getRoled();
        return secured((PsiClass) rpe.anchor());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Spring security details";
    }

    @Override
    public String tip() {
        return "Spring security details";
    }

    private List<ElementNode> secured(PsiClass c) {
        List<ElementNode> children = new ArrayList<>();
        // A null lookup becomes an empty set, giving an empty child list for a class with nothing
        // recorded.
        List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(SECURED_METHOD, c), Set.of()));
        rs.forEach(mr -> children.add(new SecuredNode(mr)));
        return children;
    }

    private static class SecuredNode extends DefaultRoledPsiNode {
        public SecuredNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public Icon icon() {
            return Icons.SECURED;
        }

        @Override
        public String prefix() {
            // The role's value attribute, which body renders after the method name.
            return getRoled().property("value");
        }

        @Override
        public List<HandleElement> body() {
            var rpe = getRoled();
            // A type name whose canonical name is non-null and lacks java.lang gets its own
            // ClassLink; java.lang.String, for example, stays inline with the prefix; with no type
            // name only the name and prefix show.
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
