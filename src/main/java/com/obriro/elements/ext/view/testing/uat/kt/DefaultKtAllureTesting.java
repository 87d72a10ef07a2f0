/*
 * Builds the Allure detail rows shown under a Kotlin class node in the UAT explorer tree. accept
 * limits this provider to explorer nodes anchored on a KtClass. createChildren then collects the
 * TMS elements the inherited report holds under that class, and linked wraps each one as a
 * single-link or a multi-link method node. Multi-link nodes split their value into TmsLinkMark
 * children in update, which linked calls once before returning. Each row's description suffix and
 * severity appendix come from report lookups by annotation role on the row's own anchor.
 */
package com.obriro.elements.ext.view.testing.uat.kt;

import com.obriro.elements.ext.stack.allure.DescriptionMethodAnnotation;
import com.obriro.elements.ext.stack.allure.SeverityMethodAnnotation;
import com.obriro.elements.ext.utils.KotlinUtils;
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
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.Icon;

import org.jetbrains.kotlin.psi.KtClass;

public class DefaultKtAllureTesting extends AbstractUATAllureTesting {
    @Override
    public boolean accept(ElementNode parent) {
        // Without this check, the unchecked cast in createChildren could fail on another node
        // type.
        return (parent instanceof ExplorerUATAllureTesting.ExplorerAllureTestingNode n
                && n.getRoled().anchor() instanceof KtClass);
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // The cast assumes accept already approved this parent; any other node type would throw
        // ClassCastException.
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
        // A null lookup becomes an empty set, so a class with nothing linked simply gets no
        // children.
        List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(this.report.getByAnchorParent(TMS, c), Set.of()));
        rs.forEach(mr -> {
            // Only the TMS_LINK role gets the single-link node; any other role found under TMS
            // becomes a multi-link node.
            children.add(mr.role().equals(TMS_LINK) ? new TmsLinkMethodNode(mr) : new TmsLinksMethodNode(mr));
        });
        // Multi-link nodes need update to parse their value into marks, so it runs once here
        // before the list is returned.
        children.forEach(ch -> {
            if (ch instanceof TmsLinksMethodNode chn) chn.update();
        });
        return children;
    }

    /**
     * Row for a method with one TMS link: the value property is the prefix, the description the
     * suffix and the severity the appendix. It is an inner class because those lookups go through
     * the enclosing provider's report.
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
            // With no description annotation, the suffix is an empty string, so the formatted text
            // never contains null.
            RoledPsiElement m = DefaultKtAllureTesting.this.report.getByAnchor(psi.anchor(), new DescriptionMethodAnnotation().role());
            return m != null ? m.property("value") : "";
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // The typed layout applies only when the return type resolves to a KtClass; any other
            // return type falls to the bare name() form, with no type shown.
            if (rpe.pt() instanceof KtClass pt) {
                String qn = KotlinUtils.className(pt);
                // Class names containing java.lang or kotlin. are printed inline; any other name
                // becomes a ClassLink. Example: a method returning a project KtClass gives three
                // elements (name():, the link, then prefix and suffix), while a kotlin. type gives
                // one line, name(): type, prefix, suffix.
                return (!qn.contains("java.lang") && !qn.contains("kotlin."))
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
            RoledPsiElement m = DefaultKtAllureTesting.this.report.getByAnchor(psi.anchor(), new SeverityMethodAnnotation().role());
            // With no severity annotation, the row has no appendix element.
            return m != null ? new InitializerText(m.property("value")) : null;
        }
    }

    /**
     * Leaf row for one key split from a multi-link value, showing only that key. Being an inner
     * class, each mark also holds a reference to the enclosing provider.
     */
    public class TmsLinkMark extends DefaultRoledPsiNode {
        private String key;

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
     * Row for a method whose annotation value lists several comma-separated keys. Its children are
     * rebuilt by update, and it shows no prefix because the keys appear as child marks.
     */
    public class TmsLinksMethodNode extends DefaultRoledPsiNode {
        public TmsLinksMethodNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public synchronized void update() {
            // Each call starts a fresh children list, so calling update again never duplicates
            // marks, and synchronized stops two updates on one node from interleaving.
            String tcs = psi.cleared("value", "").trim();
            children = new ArrayList<>();
            if (!tcs.isEmpty()) {
                // Empty tokens are skipped, so "B-7,,B-9" gives two marks. A whitespace-only
                // token, as in "B-7, ,B-9", still gives a mark whose key is empty after trimming.
                StringTokenizer st = new StringTokenizer(tcs, ",");
                while (st.hasMoreTokens()) {
                    String ts = st.nextToken();
                    TmsLinkMark tm = new TmsLinkMark(psi, ts.trim());
                    // The mark reuses this node's psi and points back to this node as its parent,
                    // so both resolve to the same anchor.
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
            RoledPsiElement m = DefaultKtAllureTesting.this.report.getByAnchor(psi.anchor(), new DescriptionMethodAnnotation().role());
            return m != null ? m.property("value") : "";
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // Same type rule as the single-link row: a KtClass return type gets a ClassLink unless
            // its name is under java.lang or kotlin.
            if (rpe.pt() instanceof KtClass pt) {
                String qn = KotlinUtils.className(pt);
                return (!qn.contains("java.lang") && !qn.contains("kotlin."))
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
            RoledPsiElement m = DefaultKtAllureTesting.this.report.getByAnchor(psi.anchor(), new SeverityMethodAnnotation().role());
            return m != null ? new InitializerText(m.property("value")) : null;
        }
    }
}
