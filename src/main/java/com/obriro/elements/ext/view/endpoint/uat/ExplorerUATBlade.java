/*
 * Adds blade-path entries to an explorer tree. When a solution category node carries the blade
 * path role, accept selects this contributor, and createChildren turns each reported element of
 * that role into an ExplorerBladeNode. Each node renders the element's name, its path link and its
 * canonical name as HTML rows. accept must return true for a parent before createChildren is
 * called on it, because createChildren casts the parent to CategoryNode.
 */
package com.obriro.elements.ext.view.endpoint.uat;

import com.obriro.elements.ext.stack.endpoint.BladePathAnnotation;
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

public class ExplorerUATBlade extends ExplorerSolutionElement {


    /**
     * Both type checks are needed: the parent must be a solution marker and a category node, and
     * its category must equal the blade path role exactly.
     */
    @Override
    public boolean accept(ElementNode parent) {
        return
            parent instanceof ISolutionMarker
                &&
            parent instanceof CategoryNode cn
                &&
            cn.getCategory().equals(new BladePathAnnotation().role())
        ;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        var children = new ArrayList<ElementNode>();
        // Looks up elements through the inherited report by the parent's category, which accept
        // has already matched; one node is added per element, in the order returned.
        report.getByRole(
            ((CategoryNode) parent).getCategory()
        ).forEach(
            rpe->{
                children.add(new ExplorerBladeNode(rpe));
            }
        );
        // Every child is then marked as able to hold children of its own.
        children.forEach(
            n->{
                n.setAllowsChildren(true);
            }
        );
        return children;
    }

    @Override
    public int priority() {
        return -1;
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Blade root";
    }


    public static class ExplorerBladeNode extends ExplorerSolutionElementNode{
        public ExplorerBladeNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.ENDPOINT;
        }

        @Override
        protected String link() {
            // The annotation's value attribute is the shown path, with "[NO PATH]" passed as the
            // fallback.
            return getRoled().property("value","[NO PATH]");
        }

        @Override
        public List<HandleElement> body() {
            var rpe=getRoled();
            return List.of(
                new DefaultRoledPsiNode.IconText(
                    Formats.html(
                        Formats.plain(
                            rpe.name()
                        )
                    )
                ),
                new DefaultRoledPsiNode.WebLink(
                    Formats.html(
                        Formats.alink(
                            link()
                        )
                    )
                ),
                new DefaultRoledPsiNode.Text(
                    Formats.html(
                        Formats.suffix(rpe.canonical())
                    )
                )
            );
        }
    }
}
