/*
 * Lists the bean methods of a Kotlin class shown as a Spring factory node. accept matches
 * ExplorerSpringFactoryNode parents whose anchor is a KtClass. createChildren then gathers the
 * BEAN-role report elements anchored under that class into BeanNode children. Each BeanNode
 * renders the function name, return type and bean name. When they are set, it also renders
 * lifecycle methods as an initializer text.
 */
package com.obriro.elements.ext.view.factory.uat.kt;

import com.obriro.elements.ext.view.factory.uat.AbstractUATSpringConfiguration;
import com.obriro.elements.ext.view.factory.uat.ExplorerUATSpringFactory;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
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

import org.jetbrains.kotlin.psi.KtClass;

public class DefaultKtSpringConfiguration extends AbstractUATSpringConfiguration {

    @Override
    public boolean accept(ElementNode parent) {
        // Only KtClass anchors are taken, so Java classes anchored on PsiClass are left to the
        // Java configuration element.
        return parent instanceof ExplorerUATSpringFactory.ExplorerSpringFactoryNode n && n.getRoled().anchor() instanceof KtClass;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // accept guarantees an ExplorerSpringFactoryNode parent; the cast to DefaultRoledPsiNode
        // throws ClassCastException for anything else.
        RoledPsiElement rpe = ((DefaultRoledPsiNode)parent).getRoled();
        return beans(rpe.anchor());
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Spring configuration details";
    }

    @Override
    public String tip() {
        return "Spring configuration details";
    }

    private List<ElementNode> beans(PsiElement c) {
        final List<ElementNode> children = new ArrayList<>();
        // requireNonNullElse turns a missing report entry into an empty set, giving no children
        // rather than a NullPointerException.
        final List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(BEAN,c), Set.of()));
        rs.forEach(mr -> children.add(new BeanNode(mr)));
        return children;
    }

    private static class BeanNode extends DefaultRoledPsiNode {
        public BeanNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public Icon icon() {
            return Icons.BEAN2;
        }

        @Override
        protected String prefix() {
            // A non-empty name wins, then a non-empty value; for example name "" and value "cache"
            // yields "cache", and both empty yields "".
            final String name = getRoled().property("name");
            final String value = getRoled().property("value");
            if(!name.isEmpty()) return name;
            if(!value.isEmpty()) return value;
            return "";
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // A null ptName shows "name()" followed by the prefix. Otherwise the java.lang test
            // here is applied to canonical(), not to ptName. A canonical name containing
            // "java.lang" gives the single inline text "name(): ptName prefix". Any other
            // canonical name gives a ClassLink built from ptName.
            if(rpe.ptName() != null) {
                String qn = rpe.canonical();
                if(qn != null && !qn.contains("java.lang")) {
                    return List.of(new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
                            new DefaultRoledPsiNode.ClassLink(Formats.html(Formats.a(rpe.ptName()))),
                            new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(prefix()))));
                }else {
                    return List.of(new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName()) + " " + Formats.prefix(prefix()))));
                }
            }else {
                return List.of(new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + "()")), new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(prefix()))));
            }
        }

        @Override
        public HandleElement appendix() {
            final var init = getRoled().property("initMethod");
            final var destroy = getRoled().property("destroyMethod");
            // The result is null when neither initMethod nor destroyMethod is set. Otherwise init
            // comes first with a trailing space, e.g. init "open" and destroy "close" gives
            // "init=open destroy=close".
            if(init.isEmpty() && destroy.isEmpty()) return null;
            var text = "";
            if(!init.isEmpty()) text+="init=" + init + " ";
            if(!destroy.isEmpty()) text+="destroy=" + destroy;
            return new DefaultRoledPsiNode.InitializerText(text);
        }
    }


}
