/*
 * Builds the explorer's Spring repository level. Under a solution category whose name matches one
 * of six repository roles, each element the report holds for that role becomes an expandable node.
 * The nodes it makes are what the Java and Kotlin detail nodes accept, so expanding one hands
 * control to whichever of those matches the element's anchor type. Each node shows the element's
 * name followed by its canonical name.
 */
package com.obriro.elements.ext.view.bridge.uat;

import com.obriro.elements.ext.stack.bridge.SpringCrudRepositoryImplementation;
import com.obriro.elements.ext.stack.bridge.SpringJpaRepositoryImplementation;
import com.obriro.elements.ext.stack.bridge.SpringListCrudRepositoryImplementation;
import com.obriro.elements.ext.stack.bridge.SpringListPagingAndSortingRepositoryImplementation;
import com.obriro.elements.ext.stack.bridge.SpringPagingAndSortingRepositoryImplementation;
import com.obriro.elements.ext.stack.bridge.SpringRepositoryAnnotation;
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

public class ExplorerUATSpringRepository extends ExplorerSolutionElement {

    @Override
    public boolean accept(ElementNode parent) {
        // Both marker checks must hold, and the category string must equal one of the six roles
        // exactly, so a category that only contains a role as a substring is rejected.
        return parent instanceof ISolutionMarker && parent instanceof CategoryNode cn &&
                (cn.getCategory().equals(new SpringJpaRepositoryImplementation().role()) ||
                        cn.getCategory().equals(new SpringCrudRepositoryImplementation().role()) ||
                        cn.getCategory().equals(new SpringListCrudRepositoryImplementation().role()) ||
                        cn.getCategory().equals(new SpringListPagingAndSortingRepositoryImplementation().role()) ||
                        cn.getCategory().equals(new SpringPagingAndSortingRepositoryImplementation().role()) ||
                        cn.getCategory().equals(new SpringRepositoryAnnotation().role()));
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        // The cast relies on accept having passed; every element the report holds under the
        // category's role becomes one child, in the order the report yields them.
        report.getByRole(((CategoryNode) parent).getCategory()).forEach(rpe -> {
            children.add(new ExplorerSpringRepositoryNode(rpe));
        });

        children.forEach(n -> {
            // Marks each node expandable so the tree offers to open it; its children come from the
            // detail nodes that accept this node class.
            n.setAllowsChildren(true);
        });
        return children;
    }

    @Override
    public int priority() {
        return -1;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Spring Repository root";
    }

    public static class ExplorerSpringRepositoryNode extends ExplorerSolutionElement.ExplorerSolutionElementNode {
        public ExplorerSpringRepositoryNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.BRIDGE;
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            return List.of(
                    (new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.suffix(rpe.canonical())))));
        }
    }
}
