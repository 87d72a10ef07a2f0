/*
 * Builds the explorer level that lists persistence entities under a solution category node. accept
 * admits only a category node whose category is the javax or the jakarta entity role, and
 * createChildren turns every report element with that role into an ExplorerJavaxPANode. Each node
 * shows the entity name, a "table / schema" prefix and the canonical name, plus an optional name=
 * initializer. The nodes allow children, and the entity detail providers in the java subpackage
 * accept them as parents.
 */
package com.obriro.elements.ext.view.data.uat;

import com.obriro.elements.ext.stack.data.JPAEntityAnnotation;
import com.obriro.elements.ext.stack.data.JakartaPAEntityAnnotation;
import com.obriro.elements.ext.stack.jpa.TableClassAnnotation;
import com.obriro.elements.ext.view.ExplorerSolutionElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.ISolutionMarker;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class ExplorerUATJavaxPA extends ExplorerSolutionElement {
    @Override
    public boolean accept(ElementNode parent) {
        // The parent must be both a solution marker and a category node, and its category must
        // equal one of the two entity roles, so the cast in createChildren holds for any accepted
        // parent.
        return parent instanceof ISolutionMarker && parent instanceof CategoryNode cn &&
                (cn.getCategory().equals(new JPAEntityAnnotation().role()) ||
                        cn.getCategory().equals(new JakartaPAEntityAnnotation().role()));
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        // Looks up all report elements carrying the parent's category role; the list keeps the
        // order in which the report yields them.
        report.getByRole(((CategoryNode) parent).getCategory())
                .forEach(rpe -> children.add(new ExplorerJavaxPANode(rpe)));
        // Marks every entity node expandable so a detail provider can attach its columns beneath
        // it.
        children.forEach(n -> n.setAllowsChildren(true));
        return children;
    }

    @Override
    public int priority() {
        return -1;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JPA API root";
    }


    public class ExplorerJavaxPANode extends ExplorerSolutionElementNode {
        public ExplorerJavaxPANode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.DATA;
        }

        @Override
        protected String prefix() {
            // Reads the table annotation found on the same anchor; missing attributes get
            // placeholders, so a table "orders" without schema gives "orders / [no table]"-style
            // output as "orders / [no schema]", and no table annotation gives an empty prefix.
            RoledPsiElement pr = report.getByAnchor(getRoled().anchor(), new TableClassAnnotation().role());
            if (pr == null) return "";

            String table = pr.property("name", "[no table]");
            String schema = pr.property("schema", "[no schema]");
            return table + " / " + schema;
        }


        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            return List.of(
                    new DefaultRoledPsiNode.IconText(Formats.html(
                            Formats.plain(rpe.name()) + " " +
                                    Formats.prefix(prefix()) + " " +
                                    Formats.suffix(rpe.canonical()))));
        }

        @Override
        public HandleElement appendix() {
            String name = getRoled().property("name");
            // An empty name property produces no appendix, signalled by returning null.
            if (!name.isEmpty()) {
                return new DefaultRoledPsiNode.InitializerText("name=" + name);
            }
            return null;
        }
    }

}
