/*
 * Builds a "Factory" list for elements that carry a Spring bean-method class annotation role,
 * ordering the entries by PsiMethod name. The supplier reads the report field when get() runs, so
 * setReport must be called first, and the list is rebuilt on every call.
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
import com.intellij.psi.PsiMethod;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class BeanVariableNavigator extends AbstractNavigatorElement implements StackNavigatorElement {
    protected StackRoleReport report;

    @Override
    public boolean accept(RoledPsiElement roled) {
        // Matches on stack type alone, so any kind of PSI element passes.
        return roled.stack() instanceof SpringBeanMethodClassAnnotation;
    }

    @Override
    public Navigator.NavigatorSupplier navigator(RoledPsiElement roled) {
        return new Navigator.PsiListSupplier() {
            @Override
            public int rating() {
                return 15;
            }

            @Override
            public String title() {
                return "Factory";
            }

            @Override
            public List<PsiElement> get() {
                List<PsiElement> pel = new ArrayList<>();
                // Keeps only roles whose stack is a bean-method annotation and adds each role's
                // ref(), so an element with no such roles yields an empty list.
                report.getByElement(roled.psi())
                        .stream()
                        .filter(r->r.stack() instanceof SpringBeanMethodClassAnnotation)
                        .forEach(
                                r -> pel.add(r.ref())
                        );
                // Each ref is cast to PsiMethod and ordered by case-sensitive name, so for "build"
                // and "Create", "Create" comes first because uppercase letters precede lowercase.
                pel.sort((o1, o2) -> {
                        PsiMethod m1 = (PsiMethod) o1;
                        PsiMethod m2 = (PsiMethod) o2;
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
