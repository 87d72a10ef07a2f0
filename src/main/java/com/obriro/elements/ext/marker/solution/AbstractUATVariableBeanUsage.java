/*
 * Base for markers that flag an element whose resolved type has a bean role, always shown with the
 * bean icons. Subclasses implement presentInstance, resolve the element to a type declaration, and
 * pass it to checkType. checkType then refills the inherited solutions field with only the IBean
 * entries.
 */
package com.obriro.elements.ext.marker.solution;

import com.obriro.elements.ext.marker.AbstractSolution;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IBean;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;

public abstract class AbstractUATVariableBeanUsage extends AbstractSolution<PsiElement> {

    @Override
    public Class<PsiElement> presentingClass() {
        return PsiElement.class;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Solution";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Bean factory marker";
    }

    @Override
    public String tip() {
        return "Bean factory marker";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANY;
    }

    @Override
    public Icon eIcon() {
        return Icons.BEAN;
    }

    @Override
    public Icon eMulti() {
        return Icons.BEAN_M;
    }

    /**
     * A null argument, such as an unresolved type, gives false. This method reads report without
     * checking it, so callers must test report first, as JavaVariableBeanUsage does.
     */
    protected boolean checkType(PsiElement pc) {
        if (pc == null) {
            return false;
        }
        Set<RoledPsiElement> sr = report.getByElement(pc);
        if (sr == null || sr.isEmpty()) {
            return false;
        }
        // The set is replaced on each call, so entries from the previous element are dropped.
        solutions = new HashSet<>();
        sr.forEach(r -> {
            if (r.stack() instanceof IBean) {
                solutions.add(r);
            }
        });
        return !solutions.isEmpty();
    }
}
