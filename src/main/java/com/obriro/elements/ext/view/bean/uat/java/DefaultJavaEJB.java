/*
 * Adds child nodes under an EJB bean node that is anchored on a Java class. There is one child for
 * each element the shared report lists under that class in the EJB role, then one for each in the
 * RESOURCE role. accept decides which parents qualify, and createChildren gathers the elements
 * through autowired. Each child renders itself. Its icon tells the two roles apart, while body and
 * appendix are shared through AbstractDependencyNode. body shows the member name and its type,
 * with the type as a class link when its canonical name lies outside java.lang. appendix lists
 * whichever named properties are non-empty.
 */
package com.obriro.elements.ext.view.bean.uat.java;

import com.obriro.elements.ext.view.bean.uat.AbstractUATEJB;
import com.obriro.elements.ext.view.bean.uat.ExplorerUATEJBBean;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.Icon;

public class DefaultJavaEJB extends AbstractUATEJB {

    @Override
    public boolean accept(ElementNode parent) {
        // Both conditions must hold; the pattern variable n gives access to the roled element so
        // its anchor can be tested for PsiClass.
        return parent instanceof ExplorerUATEJBBean.ExplorerEJBBeanNode n
                && n.getRoled().anchor() instanceof PsiClass;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // The cast assumes the parent already passed accept; this method does not check the parent
        // again.
        return autowired(((DefaultRoledPsiNode) parent).getRoled().anchor());
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Java EJB frameworks details";
    }

    @Override
    public String tip() {
        return "Java EJB framework details";
    }

    /**
     * EJB entries are added before RESOURCE entries. A null result from the report is treated as
     * an empty set, so a class with neither kind yields an empty list rather than failing.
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
     * Differs from EJBNode only by its icon; text rendering comes entirely from
     * AbstractDependencyNode.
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

        /**
         * Methods render as name() and fields as name, followed by the type from ptName. Example:
         * a field repo with ptName OrderRepo and canonical app.orders.OrderRepo gives the text
         * "repo:" plus a ClassLink to OrderRepo. A field with canonical java.lang.String gives the
         * single text "repo: String".
         */
        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            PsiElement pe = rpe.anchor();
            if (pe instanceof PsiMethod) {
                // With no type name, only the method name is shown. Here the parentheses are
                // appended after plain formatting, not inside it.
                if (rpe.ptName() != null) {
                    String qn = rpe.canonical();
                    // The link decision reads canonical, but the link label is ptName. A null
                    // canonical falls through to the inline text form.
                    if (qn != null && !qn.contains("java.lang"))
                        return List.of(new IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
                                new ClassLink(Formats.html(Formats.a(rpe.ptName()))));
                    else return List.of(
                            new IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName())))
                    );
                } else return List.of(new IconText(Formats.html(Formats.plain(rpe.name()) + "()")));
            } else if (pe instanceof PsiField) {
                if (rpe.ptName() != null) {
                    String qn = rpe.canonical();
                    if (qn != null && !qn.contains("java.lang"))
                        return List.of(new IconText(Formats.html(Formats.plain(rpe.name() + ":"))),
                                new ClassLink(Formats.html(Formats.a(rpe.ptName()))));
                    else return List.of(
                            new IconText(Formats.html(Formats.plain(rpe.name() + ": " + rpe.ptName())))
                    );
                } else return List.of(new IconText(Formats.html(Formats.plain(rpe.name()))));
            }
            // Anchors that are neither PsiMethod nor PsiField get an empty body.
            return List.of();
        }

        @Override
        public HandleElement appendix() {
            // Each non-empty property is appended as key=value plus a trailing space, in this
            // fixed order. Example: name=orders and mappedName=ejb/Orders, with the others empty,
            // gives "name=orders mappedName=ejb/Orders ".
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
            // Returns null rather than an empty Text when every property is empty.
            return null;
        }
    }
}
