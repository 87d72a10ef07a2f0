/*
 * Adds child nodes under a Spring bean node that is anchored on a Kotlin class. There is one
 * AutowiredNode for each element the shared report lists under that class in the AUTOWIRED role.
 * accept picks the parents and createChildren gathers the elements through autowired. Each node's
 * body shows a function or property name with its type. The type becomes a class link unless its
 * name contains java.lang or kotlin. appendix marks an explicit required=false.
 */
package com.obriro.elements.ext.view.bean.uat.kt;

import com.obriro.elements.ext.view.bean.uat.AbstractUATSpringAutowired;
import com.obriro.elements.ext.view.bean.uat.ExplorerUATSpringBean;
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
import org.jetbrains.kotlin.psi.KtFunction;
import org.jetbrains.kotlin.psi.KtProperty;

public class DefaultKtSpringAutowired extends AbstractUATSpringAutowired {

    @Override
    public boolean accept(ElementNode parent) {
        // The parent must be a Spring bean explorer node whose anchor is a KtClass.
        return parent instanceof ExplorerUATSpringBean.ExplorerSpringBeanNode n && n.getRoled().anchor() instanceof KtClass;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // The cast depends on accept having admitted this parent.
        return autowired(((DefaultRoledPsiNode) parent).getRoled().anchor());
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Kt Spring frameworks details";
    }

    @Override
    public String tip() {
        return "Kt Spring framework details";
    }

    /**
     * A null set from the report is swapped for an empty one, so an empty list comes back when
     * nothing is injected.
     */
    private List<ElementNode> autowired(PsiElement c) {
        List<ElementNode> children = new ArrayList<>();
        List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(AUTOWIRED, c), Set.of()));
        rs.forEach(mr -> children.add(new AutowiredNode(mr)));
        return children;
    }

    private static class AutowiredNode extends DefaultRoledPsiNode {

        public AutowiredNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public Icon icon() {
            return Icons.METHOD_INJ_BEAN;
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            PsiElement pe = rpe.anchor();
            // The decision reads ptName directly. Example: app.orders.OrderRepo becomes "repo():"
            // plus a ClassLink, while kotlin.Int stays inline as "repo(): kotlin.Int".
            if (pe instanceof KtFunction) {
                String qn = rpe.ptName();
                // The first else belongs to the inner if and the last else to the null check. Keep
                // that pairing if braces are added.
                if (qn != null)
                    if (!qn.contains("java.lang") && !qn.contains("kotlin."))
                        return List.of(new IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
                                new ClassLink(Formats.html(Formats.a(rpe.ptName()))));
                    else return List.of(
                            new IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName())))
                    );
                else return List.of(new IconText(Formats.html(Formats.plain(rpe.name()) + "()")));
            } else if (pe instanceof KtProperty) {
                // Same rules as for functions, minus the parentheses.
                String qn = rpe.ptName();
                if (qn != null)
                    if (!qn.contains("java.lang") && !qn.contains("kotlin."))
                        return List.of(new IconText(Formats.html(Formats.plain(rpe.name() + ":"))),
                                new ClassLink(Formats.html(Formats.a(rpe.ptName()))));
                    else return List.of(
                            new IconText(Formats.html(Formats.plain(rpe.name() + ": " + rpe.ptName())))
                    );
                else return List.of(new IconText(Formats.html(Formats.plain(rpe.name()))));
            }
            // Other anchor kinds produce an empty body.
            return List.of();
        }

        @Override
        public HandleElement appendix() {
            // Only the exact string false yields an appendix; any other value returns null.
            String required = getRoled().property("required");
            if (required.equals("false")) {
                return new InitializerText("required=" + "false");
            }
            return null;
        }
    }
}
