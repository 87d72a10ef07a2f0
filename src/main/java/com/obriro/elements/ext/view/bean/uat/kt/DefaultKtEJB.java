/*
 * Adds child nodes under an EJB bean node that is anchored on a Kotlin class. There is one child
 * for each element the shared report lists under that class in the EJB role, then one for each in
 * the RESOURCE role. accept picks the parents, and createChildren collects the elements through
 * autowired. Each child differs by icon and shares body and appendix through
 * AbstractDependencyNode. body treats Kotlin functions and properties like Java methods and
 * fields. It decides between a class link and inline text from the type name itself, keeping
 * java.lang and kotlin. names inline.
 */
package com.obriro.elements.ext.view.bean.uat.kt;

import com.obriro.elements.ext.view.bean.uat.AbstractUATEJB;
import com.obriro.elements.ext.view.bean.uat.ExplorerUATEJBBean;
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

public class DefaultKtEJB extends AbstractUATEJB {

    @Override
    public boolean accept(ElementNode parent) {
        // The parent must be an EJB bean explorer node whose roled element is anchored on a
        // KtClass.
        return parent instanceof ExplorerUATEJBBean.ExplorerEJBBeanNode n && n.getRoled().anchor() instanceof KtClass;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // The cast assumes accept already held for this parent.
        return autowired(((DefaultRoledPsiNode) parent).getRoled().anchor());
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Kt EJB frameworks details";
    }

    @Override
    public String tip() {
        return "Kt EJB framework details";
    }

    /**
     * EJB entries come before RESOURCE entries. A null set from the report counts as empty, so the
     * result is never null.
     */
    private List<ElementNode> autowired(PsiElement c) {
        List<ElementNode> children = new ArrayList<>();
        List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(EJB, c), Set.of()));
        rs.forEach(mr -> children.add(new EJBNode(mr)));
        List<RoledPsiElement> rs2 = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(RESOURCE, c), Set.of()));
        rs2.forEach(mr -> children.add(new ResourceNode(mr)));
        return children;
    }

    /**
     * Only the icon separates this from EJBNode.
     */
    protected static class ResourceNode extends AbstractDependencyNode {

        public ResourceNode(RoledPsiElement roled) {
            super(roled);
        }

        @Override
        public Icon icon() {
            return Icons.WEB_CALL;
        }
    }

    protected static class EJBNode extends AbstractDependencyNode {

        public EJBNode(RoledPsiElement roled) {
            super(roled);
        }

        @Override
        public Icon icon() {
            return Icons.METHOD_INJ_BEAN;
        }
    }

    private static class AbstractDependencyNode extends DefaultRoledPsiNode {

        public AbstractDependencyNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            PsiElement pe = rpe.anchor();
            // Unlike the Java variant, the type test reads ptName directly and does not consult
            // canonical.
            if (pe instanceof KtFunction) {
                String qn = rpe.ptName();
                // The first else pairs with the inner if and the second with the null check.
                // Braces added here must keep that pairing.
                if (qn != null)
                    if (!qn.contains("java.lang") && !qn.contains("kotlin."))
                        return List.of(new IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
                                new ClassLink(Formats.html(Formats.a(rpe.ptName()))));
                    else return List.of(
                            new IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName())))
                    );
                else return List.of(new IconText(Formats.html(Formats.plain(rpe.name()) + "()")));
            } else if (pe instanceof KtProperty) {
                // Properties follow the same rules as functions, just without the parentheses.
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
            // Anchors that are neither KtFunction nor KtProperty get an empty body.
            return List.of();
        }

        @Override
        public HandleElement appendix() {
            // Non-empty properties are concatenated in fixed order, each as key=value with a
            // trailing space. Example: beanName=orderBean alone gives "beanName=orderBean ".
            String text = "";
            String name = getRoled().property("name");
            if (!name.isEmpty()) {
                text += "name=" + name + " ";
            }
            String beanInterface = getRoled().property("beanInterface");
            if (!beanInterface.isEmpty()) {
                text += "beanInterface=" + beanInterface + " ";
            }
            String beanName = getRoled().property("beanName");
            if (!beanName.isEmpty()) {
                text += "beanName=" + beanName + " ";
            }
            String description = getRoled().property("description");
            if (!description.isEmpty()) {
                text += "description=" + description + " ";
            }
            String mappedName = getRoled().property("mappedName");
            if (!mappedName.isEmpty()) {
                text += "mappedName=" + mappedName + " ";
            }
            if (!text.isEmpty()) {
                return new Text(text);
            }
            // Returns null instead of an empty Text when no property is set.
            return null;
        }
    }

}
