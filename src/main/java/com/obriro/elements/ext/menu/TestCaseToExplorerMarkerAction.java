/*
 * Menu element for Python functions that have a TestCaseFunctionDecorator role. It opens the
 * "TestCase" category of the solution view and focuses the tree on that function.
 * actingPsiInstance stores the function and decides whether it qualifies by checking the roles
 * anchored at it. processAction reuses the stored function, so it depends on actingPsiInstance
 * having run first.
 */
package com.obriro.elements.ext.menu;

import com.obriro.elements.ext.stack.allure.python.TestCaseFunctionDecorator;
import com.obriro.elements.ext.view.DefaultSolution;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.menu.AbstractMenuElement;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.IViewContent;
import com.obriro.elements.service.view.ViewService;
import com.obriro.elements.ui.AbstractTree;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.utils.NodeUtils;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyFunction;

import java.util.Set;

import javax.swing.Icon;

public class TestCaseToExplorerMarkerAction extends AbstractMenuElement<PyFunction> {
    /**
     * Set by actingPsiInstance on every call, including calls that return false.
     */
    private PsiElement element;

    @Override
    public String tip() {
        return "Show test case details";
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Element";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "To TMS...";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.EMPTY;
    }

    @Override
    public void processAction(AnActionEvent e) {
        IViewContent vc = (IViewContent) ViewService.getInstance(project).getContent();
        // The category name must match the TestCase category used by the view;
        // TmsToExplorerMarkerAction opens the same one for Java methods.
        CategoryNode node = new DefaultSolution.DefaultSolutionNode("TestCase", vc, true);
        // Focusing only happens if the shown component is an AbstractTree; expandAll runs first so
        // that focusOn can reach nested nodes.
        NodeUtils.exploreCategory(node, project, (jComponent) -> {
            if(jComponent instanceof AbstractTree) {
                AbstractTree ts = (AbstractTree)jComponent;
                ts.expandAll();
                ts.focusOn(element);
            }

        });
    }

    @Override
    public Class<PyFunction> actingPsiClass() {
        return PyFunction.class;
    }

    @Override
    public boolean actingPsiInstance(PyFunction element) {
        this.element = element;
        Set<RoledPsiElement> sr = StackService.getInstance(project).stack().getByAnchor(this.element);
        // A function with no anchored roles is rejected straight away.
        if (sr == null) return false;

        for (RoledPsiElement r : sr) {
            // The check is on the role's stack type, not on its role name; the first match is
            // enough.
            if (r.stack() instanceof TestCaseFunctionDecorator) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getIndex() {
        return 50;
    }
}
