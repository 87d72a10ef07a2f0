/*
 * Builds the Allure detail rows shown under a Java class node in the UAT explorer tree. accept
 * limits this provider to explorer nodes anchored on a PsiClass. createChildren then asks the
 * inherited report for the TMS elements whose anchor parent is that class, and linked turns each
 * one into a single-link or a multi-link method node. Multi-link nodes build their TmsLinkMark
 * children in update, which linked calls right after creating them. Each method node looks up its
 * description and severity in the same report, by annotation role on its own anchor, whenever it
 * is rendered.
 */
package com.obriro.elements.ext.view.testing.uat.java;

import com.obriro.elements.ext.stack.allure.DescriptionMethodAnnotation;
import com.obriro.elements.ext.stack.allure.SeverityMethodAnnotation;
import com.obriro.elements.ext.view.testing.uat.AbstractUATAllureTesting;
import com.obriro.elements.ext.view.testing.uat.ExplorerUATAllureTesting;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.Icon;

public class DefaultJavaAllureTesting extends AbstractUATAllureTesting {
    @Override
    public boolean accept(ElementNode parent) {
        // createChildren casts the parent without checking, so this filter is what keeps other
        // node types away from it.
        return (parent instanceof ExplorerUATAllureTesting.ExplorerAllureTestingNode n
                && n.getRoled().anchor() instanceof PsiClass);
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // The cast relies on accept having returned true for this parent; any other node type
        // would throw ClassCastException here.
        RoledPsiElement rpe = ((DefaultRoledPsiNode) parent).getRoled();
        return linked(rpe.anchor());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Allure details";
    }

    @Override
    public String tip() {
        return "Allure details";
    }

    private List<ElementNode> linked(PsiElement c) {
        List<ElementNode> children = new ArrayList<>();
        // A null result from the report becomes an empty set, so a class with nothing linked
        // yields an empty child list instead of failing.
        List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(this.report.getByAnchorParent(TMS, c), Set.of()));
        rs.forEach(mr -> {
            // Only the TMS_LINK role gets the single-link node; every other role returned under
            // TMS is shown in the multi-link form.
            children.add(mr.role().equals(TMS_LINK) ? new TmsLinkMethodNode(mr) : new TmsLinksMethodNode(mr));
        });
        // The marks of a multi-link node exist only after update parses its value, so update runs
        // once here before the list is returned.
        children.forEach(ch -> {
            if (ch instanceof TmsLinksMethodNode chn) chn.update();
        });
        return children;
    }

    /**
     * Row for a method with one TMS link: the link value is the prefix, the method description the
     * suffix and the severity the appendix. It is an inner class because those lookups use the
     * enclosing provider's report.
     */
    public class TmsLinkMethodNode extends DefaultRoledPsiNode {
        public TmsLinkMethodNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public Icon icon() {
            return Icons.OBJECT_DESC;
        }

        @Override
        public String prefix() {
            return getRoled().property("value");
        }

        public String suffix() {
            // With no description annotation on the anchor, the suffix is an empty string rather
            // than null.
            RoledPsiElement m = DefaultJavaAllureTesting.this.report.getByAnchor(psi.anchor(), new DescriptionMethodAnnotation().role());
            return m != null ? m.property("value") : "";
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // With a return type name, the type becomes a ClassLink unless its canonical name is
            // null or contains java.lang, in which case it is printed inline. Example: a method
            // returning a project class gives three elements (name():, the link, then prefix and
            // suffix), while one returning a java.lang type gives a single line, name(): type,
            // prefix, suffix.
            if (rpe.ptName() != null) {
                String qn = rpe.canonical();
                return (qn != null && !qn.contains("java.lang"))
                        ? List.of(new IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
                        new ClassLink(Formats.html(Formats.a(rpe.ptName()))),
                        new Text(Formats.html(Formats.prefix(prefix())) + " " + Formats.suffix(suffix())))
                        : List.of(new IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName()) + " " + Formats.prefix(prefix()) + " " + Formats.suffix(suffix()))));
            } else
                return List.of(new IconText(Formats.html(Formats.plain(rpe.name()) + "()")),
                        new Text(Formats.html(Formats.prefix(prefix()) + " " + Formats.suffix(suffix()))));
        }

        @Override
        public HandleElement appendix() {
            RoledPsiElement m = DefaultJavaAllureTesting.this.report.getByAnchor(psi.anchor(), new SeverityMethodAnnotation().role());
            // With no severity annotation, the row has no appendix.
            return m != null ? new InitializerText(m.property("value")) : null;
        }
    }

    /**
     * Leaf row for one key split from a multi-link value. It reuses the method's roled element and
     * shows only the key, with no appendix.
     */
    public static class TmsLinkMark extends DefaultRoledPsiNode {
        private final String key;

        public TmsLinkMark(RoledPsiElement rpe, String key) {
            super(rpe);
            this.key = key;
        }

        public String key() {
            return key;
        }

        @Override
        public Icon icon() {
            return Icons.OBJECT_DESC;
        }

        @Override
        public List<HandleElement> body() {
            return List.of(new IconText(Formats.html(Formats.prefix(key))));
        }

        @Override
        public HandleElement appendix() {
            return null;
        }
    }

    /**
     * Row for a method whose annotation value holds several comma-separated keys. Its children are
     * TmsLinkMark nodes rebuilt by update, and it shows no prefix of its own.
     */
    public class TmsLinksMethodNode extends DefaultRoledPsiNode {
        public TmsLinksMethodNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public synchronized void update() {
            // Each call replaces the children list, so repeated updates never duplicate marks, and
            // synchronized stops two updates on one node from interleaving.
            String tcs = psi.cleared("value", "").trim();
            children = new ArrayList<>();
            if (!tcs.isEmpty()) {
                // StringTokenizer drops empty tokens, so "A-1,,A-2" gives two marks, A-1 and A-2.
                // A blank token, as in "A-1, ,A-2", still gives a middle mark whose key is empty
                // after trimming.
                StringTokenizer st = new StringTokenizer(tcs, ",");
                while (st.hasMoreTokens()) {
                    String ts = st.nextToken();
                    TmsLinkMark tm = new TmsLinkMark(psi, ts.trim());
                    // Each mark gets this node as its parent and reuses this node's psi, so a mark
                    // and its method share one anchor.
                    tm.setParent(this);
                    children.add(tm);
                }
            }
        }

        @Override
        public Icon icon() {
            return AllIcons.Nodes.Method;
        }

        public String suffix() {
            RoledPsiElement m = DefaultJavaAllureTesting.this.report.getByAnchor(psi.anchor(), new DescriptionMethodAnnotation().role());
            return m != null ? m.property("value") : "";
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            if (rpe.ptName() != null) {
                String qn = rpe.canonical();
                // Same type rule as the single-link row, but without the prefix, since the keys
                // appear as child marks.
                return (qn != null && !qn.contains("java.lang"))
                        ? List.of(new IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
                        new ClassLink(Formats.html(Formats.a(rpe.ptName()))),
                        new Text(Formats.html(Formats.suffix(suffix()))))
                        : List.of(new IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName()) + " " + Formats.suffix(suffix()))));
            } else
                return List.of(new IconText(Formats.html(Formats.plain(rpe.name()) + "()")),
                        new Text(Formats.html(Formats.suffix(suffix()))));
        }

        @Override
        public HandleElement appendix() {
            RoledPsiElement m = DefaultJavaAllureTesting.this.report.getByAnchor(psi.anchor(), new SeverityMethodAnnotation().role());
            return m != null ? new InitializerText(m.property("value")) : null;
        }
    }
}
