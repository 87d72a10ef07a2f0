/*
 * Lists every element the shared report holds for the Allure TMS class and method annotation role,
 * under a solution category node for that role. Each element is wrapped in an expandable
 * ExplorerAllureTestingNode. accept and createChildren agree on the parent being a CategoryNode,
 * and the node label combines the element name with its canonical name.
 */
package com.obriro.elements.ext.view.testing.uat;

import com.obriro.elements.ext.stack.testng.AllureTmsClassMethodAnnotations;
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

public class ExplorerUATAllureTesting extends ExplorerSolutionElement {
    @Override
    public boolean accept(ElementNode parent) {
        // The role comes from a new AllureTmsClassMethodAnnotations on each call and is compared
        // with equals, so matching depends only on that string.
        return parent instanceof ISolutionMarker &&
                parent instanceof CategoryNode cn &&
                cn.getCategory().equals(new AllureTmsClassMethodAnnotations().role());
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        var rs = report.getByRole(((CategoryNode) parent).getCategory());
        rs.forEach(rpe -> children.add(new ExplorerAllureTestingNode(rpe)));
        // Marks every node as expandable so further children can be attached beneath each test
        // element.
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
        return "Allure tests root";
    }

    public static class ExplorerAllureTestingNode extends ExplorerSolutionElementNode {
        public ExplorerAllureTestingNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.TESTCASE;
        }

        @Override
        public List<HandleElement> body() {
            var rpe = getRoled();
            // Plain name, then the canonical name as a suffix, in one IconText.
            return List.of(
                    new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.suffix(rpe.canonical())))
            );
        }

    }
}
