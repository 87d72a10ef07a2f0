/*
 * Lists the Allure-decorated test functions of a Python class as child nodes in a structure view.
 * accept admits only explorer nodes whose anchor is a PyClass, and createChildren then passes that
 * class to linked. linked asks the shared report for every element with the test-case decorator
 * role and keeps those whose parent's parent is the class. Each match becomes a
 * TestCaseFunctionNode. That node looks up sibling description and severity decorators in the same
 * report by the element's ref, and uses them for its text and appendix.
 */
package com.obriro.elements.ext.view.testing.uat.python;

import com.obriro.elements.ext.stack.allure.python.DescriptionFunctionDecorator;
import com.obriro.elements.ext.stack.allure.python.SeverityFunctionDecorator;
import com.obriro.elements.ext.stack.allure.python.TestCaseFunctionDecorator;
import com.obriro.elements.ext.view.AbstractStructureNode;
import com.obriro.elements.ext.view.testing.uat.ExplorerPythonAllureTesting;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.Icon;

public class DefaultPythonAllureTesting extends AbstractStructureNode {

    @Override
    public boolean accept(ElementNode parent) {
        return parent instanceof ExplorerPythonAllureTesting.ExplorerPythonAllureTestingNode n
                && n.getRoled().anchor() instanceof PyClass;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // Assumes the parent is a DefaultRoledPsiNode; any other parent type throws
        // ClassCastException here.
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
        // getByAnchorParent returns null when the report has nothing for the role, so
        // requireNonNullElse turns that into an empty set and the result into an empty list. Child
        // order follows the set's iteration and is not sorted.
        List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(getByAnchorParent(new TestCaseFunctionDecorator().role(), c), Set.of()));
        rs.forEach(mr -> children.add(new TestCaseFunctionNode(mr)));
        return children;
    }

    public Set<RoledPsiElement> getByAnchorParent(String role, PsiElement parent) {
        Set<RoledPsiElement> roled = report.getByRole(role);
        // The parent check compares PSI elements by identity, two levels up from each roled
        // element's parent(). Null is passed through when the role is absent so callers can tell
        // it apart from "present but no match".
        return roled == null ? null : roled.stream().filter(rpe -> rpe.parent().getParent() == parent).collect(Collectors.toSet());
    }

    public class TestCaseFunctionNode extends DefaultRoledPsiNode {

        public TestCaseFunctionNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public Icon icon() {
            return Icons.OBJECT_DESC;
        }

        @Override
        public String prefix() {
            // The test-case decorator's "value" property becomes the leading text of the row.
            return getRoled().property("value");
        }

        /**
         * Returns an empty string when the same ref carries no description decorator, so the row
         * never shows null.
         */
        public String suffix() {
            RoledPsiElement rpe = getRoled();
            RoledPsiElement m = report.getByAnchor(rpe.ref(), new DescriptionFunctionDecorator().role());
            return m != null ? m.property("value") : "";
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            PsiElement ref = rpe.ref();
            // A PyFunction ref supplies its own PSI name; otherwise the roled element's name() is
            // used. Both branches build the same two rows.
            if (ref instanceof PyFunction pyf) {
                return List.of(new IconText(Formats.html(Formats.plain(pyf.getName()) + "()")),
                        new Text(Formats.html(Formats.prefix(prefix()) + " " + Formats.suffix(suffix()))));
            } else {
                return List.of(new IconText(Formats.html(Formats.plain(rpe.name()) + "()")),
                        new Text(Formats.html(Formats.prefix(prefix()) + " " + Formats.suffix(suffix()))));
            }
        }

        @Override
        public HandleElement appendix() {
            RoledPsiElement rpe = getRoled();
            RoledPsiElement m = report.getByAnchor(rpe.ref(), new SeverityFunctionDecorator().role());
            // Returns null, meaning no appendix, when the function has no severity decorator.
            return m != null ? new InitializerText(
                    m.property("value")
            ) : null;
        }

    }

}
