/*
 * Kotlin counterpart of the Java repository detail node. Expanding a repository node anchored on a
 * Kotlin class lists the repository methods the report holds under that class. Each becomes a
 * method node showing its name, its return type and any query annotation text as a prefix.
 */
package com.obriro.elements.ext.view.bridge.uat.kt;

import com.obriro.elements.ext.stack.bridge.SpringJpaRepositoryMethod;
import com.obriro.elements.ext.view.bridge.uat.AbstractUATSpringRepository;
import com.obriro.elements.ext.view.bridge.uat.ExplorerUATSpringRepository;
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

public class DefaultKtSpringRepository extends AbstractUATSpringRepository {

    @Override
    public boolean accept(ElementNode parent) {
        // Accepts only repository nodes anchored on a Kotlin class; Java-anchored ones are left to
        // the Java detail node.
        return parent instanceof ExplorerUATSpringRepository.ExplorerSpringRepositoryNode n
                && n.getRoled().anchor() instanceof KtClass;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        RoledPsiElement rpe = ((DefaultRoledPsiNode) parent).getRoled();
        return queries(rpe.anchor());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Spring repository details";
    }

    @Override
    public String tip() {
        return "Spring repository details";
    }

    private List<ElementNode> queries(PsiElement c) {
        List<ElementNode> children = new ArrayList<>();
        // A null result from the report is read as an empty set, giving an empty child list.
        List<RoledPsiElement> rs =
                new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(new SpringJpaRepositoryMethod().role(),
                        c),
                        Set.of()));
        rs.forEach(mr -> {
            children.add(new MethodNode(mr));
        });
        return children;
    }


    private class MethodNode extends DefaultRoledPsiNode {

        public MethodNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public Icon icon() {
            return Icons.DB_SQL_QUERY;
        }

        // Query text of the method's query annotation, if present
        @Override
        protected String prefix() {
            // The value property of the query-role element on the method's own anchor supplies the
            // text; when no such element exists, the result is an empty string.
            RoledPsiElement mr = report.getByAnchor(getRoled().anchor(), QUERY);

            if (mr != null) {
                return mr.property("value");
            }
            return "";
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // Unlike the Java variant, names containing either java.lang or kotlin. count as
            // built-in and are inlined. For example, ptName kotlin.String gives count():
            // kotlin.String plus the prefix in one element, while com.example.Order gets a
            // separate class link between the name and the query text.
            if (rpe.ptName() != null) {

                String qn = rpe.ptName();
                if (!qn.contains("java.lang") && !qn.contains("kotlin.")) {
                    return List.of(
                            (new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name() + "():")))),
                            (new DefaultRoledPsiNode.ClassLink(Formats.html(Formats.a(rpe.ptName())))),
                            (new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(prefix()))))
                    );
                } else {
                    return List.of(
                            (new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName()) + " " + Formats.prefix(prefix())))));
                }
            } else {
                // Without a return type the label is name() followed by the query prefix as a
                // second element.
                return List.of(
                        (new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + "()"))),

                        (new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(prefix())))
                        ));
            }
        }

        @Override
        public HandleElement appendix() {
            return null;
        }
    }

}
