/*
 * Offers a "Solutions" panel for class elements that carry an ISolution stack role. It is the base
 * for the JavaScript, Kotlin and Python navigators, which change only accept(). navigator() takes
 * the roles recorded for the element from the report set by setReport, and its supplier builds a
 * SolutionPane from the roles with ISolution stacks.
 */
package com.obriro.elements.ext.navigator;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.navigator.AbstractNavigatorElement;
import com.obriro.elements.service.navigator.Navigator;
import com.obriro.elements.service.navigator.StackNavigatorElement;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.ui.components.JBPanel;

import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.Icon;

public class UATToSolutionNavigator extends AbstractNavigatorElement implements StackNavigatorElement {
    protected StackRoleReport report;
    @Override
    public boolean accept(RoledPsiElement roled) {
        return roled.psi() instanceof PsiClass  &&  roled.stack() instanceof ISolution;
    }

    @Override
    public Navigator.NavigatorSupplier navigator(RoledPsiElement roled) {
        // Returning null offers no navigator, which happens before setReport runs or when the
        // report holds no roles for this element.
        if(report == null) return null;
        PsiElement psi = roled.psi();
        Set<RoledPsiElement> rs = report.getByElement(psi);
        if(rs==null||rs.isEmpty()) return null;
        return new Navigator.PanelSupplier() {
            @Override
            public int rating() {
                // Rates 10, below the 15 that the bean navigators use.
                return 10;
            }

            @Override
            public String title() {
                return "Solutions";
            }

            @Override
            public JBPanel get() {
                // Builds a new pane on each get(), leaving out roles of other stack types recorded
                // on the same element.
                return new SolutionPane(psi.getProject(), rs.stream().filter(r->r.stack() instanceof ISolution).collect(Collectors.toSet()));
            }
        };
    }

    @Override
    public String title() {
        return "All solutions navigator";
    }

    @Override
    public String tip() {
        return "All solutions navigator";
    }

    @Override
    public Icon icon() {
        return Icons.EMPTY;
    }

    @Override
    public void setReport(StackRoleReport report) {
        this.report = report;
    }
}
