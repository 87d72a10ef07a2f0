/*
 * Builds the detail subtree for a Spring controller written in Kotlin. accept takes explorer
 * controller nodes anchored on a KtClass. createChildren reads the class-level mapping from the
 * shared report and turns every routing element found under the class into a
 * SpringMappingMethodNode. Each child renders a verb tag, its ptName and a web link built from the
 * class path, its own path and its query params. The class path is handed to every sibling through
 * one shared supplier.
 */
package com.obriro.elements.ext.view.endpoint.uat.kt;

import com.obriro.elements.ext.stack.spring.AbstractMappingMethod;
import com.obriro.elements.ext.view.endpoint.uat.AbstractUATSpringController;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATSpringController;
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
import java.util.function.Supplier;

import javax.swing.Icon;

import org.jetbrains.kotlin.psi.KtClass;

public class DefaultKtSpringController extends AbstractUATSpringController {
    @Override
    public boolean accept(ElementNode parent) {
        if (parent instanceof ExplorerUATSpringController.ExplorerSpringControllerNode n) {
            return n.getRoled().anchor() instanceof KtClass;
        }
        return false;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // The cast throws ClassCastException unless the parent is a DefaultRoledPsiNode.
        RoledPsiElement rpe = ((DefaultRoledPsiNode) parent).getRoled();
        PsiElement c = rpe.anchor();
        RoledPsiElement mr = report.getByAnchor(c, MAPPING_C);
        // When the class has no class-level mapping, the prefix is empty and links start at the
        // method path. The supplier is read again each time a child builds its link.
        return mapping(rpe.anchor(), () -> mr == null ? "" : mr.property("value"));
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Spring controller details";
    }

    @Override
    public String tip() {
        return "Spring controller details";
    }

    private List<ElementNode> mapping(PsiElement c, Supplier<String> url) {
        List<ElementNode> children = new ArrayList<>();
        // A null lookup result becomes an empty set, so a class without routing elements gets no
        // children rather than a NullPointerException. Children follow the iteration order of the
        // returned collection.
        List<RoledPsiElement> rs =
                new ArrayList<>(
                        Objects.requireNonNullElse(report.getByAnchorParent(ROUTING, c), Set.of())
                );
        rs.forEach(mr -> children.add(new SpringMappingMethodNode(mr, url)));
        return children;
    }

    private static class SpringMappingMethodNode extends DefaultRoledPsiNode {
        private final Supplier<String> url;

        public SpringMappingMethodNode(RoledPsiElement psiElement, Supplier<String> url) {
            super(psiElement);
            this.url = url;
        }

        @Override
        public Icon icon() {
            return Icons.WEB_POINT;
        }

        @Override
        protected String prefix() {
            RoledPsiElement rpe = getRoled();
            // The first matching role wins. A role that is none of these gives an empty tag.
            return rpe.stack().role().equals(GET) ? "[GET]"
                    : rpe.stack().role().equals(POST) ? "[POST]"
                    : rpe.stack().role().equals(PUT) ? "[PUT]"
                    : rpe.stack().role().equals(DELETE) ? "[DELETE]"
                    : rpe.stack().role().equals(PATCH) ? "[PATCH]"
                    : rpe.stack().role().equals(MAPPING_M) ? "[MAPPING]" : ""
                    ;
        }

        @Override
        protected String link() {
            RoledPsiElement rpe = getRoled();
            // The three parts are joined in order, with "?" before any params. Class value "/api",
            // method value "/users" and params "id=[value]" give "/api/users?id=[value]".
            String ps = params();
            return url.get() + rpe.property("value") + (ps.isEmpty() ? "" : "?" + ps);
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // Three layouts are possible. A ptName containing neither java.lang nor kotlin. (a
            // substring match anywhere) gets its own ClassLink. One containing either is appended
            // inline after the name. A null ptName shows only the name with (). For example,
            // com.example.User becomes a class link, while java.lang.String stays inline after the
            // colon.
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

        private String params() {
            // The cast throws ClassCastException unless the roled element is a
            // SpringMappingPsiElement, so every routing element the report returns must be one.
            AbstractMappingMethod.SpringMappingPsiElement rpe = (AbstractMappingMethod.SpringMappingPsiElement) getRoled();
            StringBuilder ps = new StringBuilder();
            int i = 0;
            for (AbstractMappingMethod.MappingParam e : rpe.mapping()) {
                ps.append(e.name()).append("=");
                // Blank values, including whitespace-only ones, become the [value] placeholder.
                // For example, the entries (id, "") and (page, "2") yield id=[value]&page=2. An
                // empty mapping yields an empty string, which link turns into no query part.
                if (e.value().trim().isEmpty()) {
                    ps.append("[value]");
                } else {
                    ps.append(e.value());
                }
                // The ampersand goes only between entries, never after the last one.
                if (i < rpe.mapping().size() - 1) {
                    ps.append("&");
                }
                i++;
            }
            return ps.toString();
        }
    }

}
