/*
 * Offers a "Factory" navigation list for elements whose stack role is a Spring bean-method class
 * annotation. accept() picks out those elements. navigator() returns a supplier that reads the
 * StackRoleReport stored by setReport and lists the referenced elements sorted by name. setReport
 * must run before get(), because get() reads the report field directly.
 */
package com.obriro.elements.ext.navigator;

import com.obriro.elements.ext.stack.bean.SpringBeanMethodClassAnnotation;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.navigator.AbstractNavigatorElement;
import com.obriro.elements.service.navigator.Navigator;
import com.obriro.elements.service.navigator.StackNavigatorElement;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class BeanMethodNavigator extends AbstractNavigatorElement implements StackNavigatorElement {
    protected StackRoleReport report;

    @Override
    public boolean accept(RoledPsiElement roled) {
        // Only the role's stack type decides; the kind of PSI element is not checked here.
        return roled.stack() instanceof SpringBeanMethodClassAnnotation;
    }

    @Override
    public Navigator.NavigatorSupplier navigator(RoledPsiElement roled) {
        return new Navigator.PsiListSupplier() {
            @Override
            public int rating() {
                // Rates 15, above the 10 that the solutions navigator reports.
                return 15;
            }

            @Override
            public String title() {
                return "Factory";
            }

            @Override
            public List<PsiElement> get() {
                List<PsiElement> pel = new ArrayList<>();
                // Collects ref() from each role recorded for this element whose stack is a
                // bean-method annotation, and drops roles of other stacks on the same element.
                report.getByElement(roled.psi())
                        .stream()
                        .filter(r->r.stack() instanceof SpringBeanMethodClassAnnotation)
                        .forEach(
                                r->pel.add(r.ref())
                        );
                // Each ref is cast to PsiNamedElement, and String.compareTo makes the order
                // case-sensitive, so "Zeta" sorts before "alpha".
                pel.sort((o1, o2) -> {
                        PsiNamedElement m1 = (PsiNamedElement) o1;
                        PsiNamedElement m2 = (PsiNamedElement) o2;
                        return m1.getName().compareTo(m2.getName());
                });
                return pel;
            }
        };
    }

    @Override
    public String title() {
        return "Bean production";
    }

    @Override
    public String tip() {
        return "Bean production";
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
