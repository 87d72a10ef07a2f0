package com.obriro.elements.service.chart.action;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.menu.AbstractMenuElement;
import com.obriro.elements.service.stack.StackService;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiIdentifier;

import java.util.Optional;
import java.util.Set;

public abstract class AbstractClassStereotypeAction  extends AbstractMenuElement<PsiElement> {

    protected RoledPsiElement element;
    protected PsiClass psiClass;

    @Override
    public Class<PsiElement> actingPsiClass() {
        return PsiElement.class;
    }

    /**
     * A class resolves, and so does its name identifier, whose parent is the class. When the stack
     * holds several roled elements for that class, the first one the set's iterator returns is
     * used.
     */
    protected Optional<RoledPsiElement> getRoledFor(PsiElement psiElement) {
        if (psiElement instanceof PsiIdentifier && psiElement.getParent() instanceof PsiClass) {
            psiElement = psiElement.getParent();
        }
        if (psiElement instanceof PsiClass) {
            Set<RoledPsiElement> results = StackService.getInstance(project).stack().getByElement(psiElement);
            return  results != null && results.iterator().hasNext() ? Optional.of(results.iterator().next()) : Optional.empty();
        }
        return Optional.empty();
    }

    @Override
    public boolean actingPsiInstance(PsiElement psiElement) {
        // Side effect: element is set here, and it is null whenever this returns false.
        element = getRoledFor(psiElement).orElse(null);
        return element != null;
    }

    @Override
    public int getIndex() {
        return 20;
    }
}
