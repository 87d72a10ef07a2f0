/*
 * Menu element for Python call expressions that carry the Django char-field role, linking them to
 * the "Data" category of the solution view. actingPsiInstance stores the call and looks up the
 * roled elements anchored at it. It accepts the call only if one of them has that role.
 * processAction then opens the category and focuses the tree on the stored call.
 */
package com.obriro.elements.ext.menu;

import com.obriro.elements.ext.stack.data.django.CharDBField;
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
import com.jetbrains.python.psi.PyCallExpression;

import java.util.Set;

import javax.swing.Icon;

public class FieldToExplorerAction extends AbstractMenuElement<PyCallExpression> {
    /**
     * The role string is taken from a fresh CharDBField instance, so it always matches whatever
     * role that class reports.
     */
    private static final String COLUMN = new CharDBField().role();
    /**
     * Holds a single role; actingPsiInstance accepts a call as soon as any anchored role is in
     * this set.
     */
    public static final Set<String> REST_ROLES = Set.of(COLUMN);
    private PsiElement element;

    @Override
    public String tip() {
        return "Show DATA details";
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Element";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "To Endpoints...";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.EMPTY;
    }

    @Override
    public void processAction(AnActionEvent e) {
        // Django model fields sit in the Data category, as TestCaseToExplorerMarkerAction opens
        // the TestCase one.
        IViewContent vc = (IViewContent) ViewService.getInstance(project).getContent();
        // Builds a node for the category named "Data" over the current view content.
        CategoryNode node = new DefaultSolution.DefaultSolutionNode("Data", vc, true);
        // The callback receives the component that shows the category; only an AbstractTree is
        // expanded and focused, and any other component is left as it is.
        NodeUtils.exploreCategory(node, project, (jComponent) -> {
            if(jComponent instanceof AbstractTree) {
                AbstractTree ts = (AbstractTree)jComponent;
                ts.expandAll();
                ts.focusOn(element);
            }

        });
    }

    @Override
    public Class<PyCallExpression> actingPsiClass() {
        return PyCallExpression.class;
    }

    @Override
    public boolean actingPsiInstance(PyCallExpression element) {
        // Stored before the lookup, so processAction has the element even though the method may
        // still return false.
        this.element = element;
        Set<RoledPsiElement> sr = StackService.getInstance(project).stack().getByAnchor(this.element);
        // No roles anchored at the call means the action is not offered.
        if (sr == null) return false;

        for (RoledPsiElement rpe : sr) {
            if (REST_ROLES.contains(rpe.role())) {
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
