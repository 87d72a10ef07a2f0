/*
 * Marks a Java or Kotlin class that extends or implements a type whose name contains
 * inheritImpl(), and records the resolved supertype. It matches in the same way as the inherit
 * frame but implements ISolution instead of IInherit. Java supertypes are matched on their
 * canonical text and Kotlin supertype entries on the qualified name of the class they resolve to.
 * The first hit returns, and anything else gives null. update() renders from psi() and keeps
 * ref().
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.ISolution;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtSuperTypeListEntry;

public abstract class AbstractUATInheritImplSolution extends AbstractUATElement<PsiElement> implements ISolution {

    public abstract String inheritImpl();

    @Override
    public RoledPsiElement element(PsiElement pe) {
        if (pe instanceof PsiClass) {
            PsiClass pc = (PsiClass) pe;
            PsiClassType[] pal = pc.getSuperTypes();
            for (PsiClassType pt : pal) {
                if (pt.isValid()) {
                    // The canonical text includes generic arguments, so a match may come from a
                    // type argument rather than from the supertype itself.
                    String fqn = pt.getCanonicalText();
                    if (fqn.contains(inheritImpl())) {
                        PsiClass psc = pt.resolve();
                        // The properties argument is null because no annotation is read, and psc
                        // is null when the supertype doesn't resolve.
                        return new RoledJavaElement(pc, this).render(pc.getName(), canonical(pc), null, psc);
                    }
                }
            }
        } else if (pe instanceof KtClass) {
            KtClass kc = (KtClass) pe;
            var pal = kc.getSuperTypeListEntries();
            for (KtSuperTypeListEntry spt : pal) {
                PsiReference pr = UATKtElementUtils.reference(spt);
                // Entries that don't resolve to a class are skipped, and the scan continues.
                if (pr != null && pr.resolve() instanceof PsiClass psc) {
                    String fqn = psc.getQualifiedName();
                    if (fqn != null && fqn.contains(inheritImpl())) {
                        return new RoledKtElement(kc, this).render(kc.getName(), UATKtElementUtils.canonical(kc), null, psc);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        if (rpe.psi() instanceof PsiClass) {
            PsiClass pc = (PsiClass) rpe.psi();
            // The supertype stored in ref() is passed through without being resolved again.
            rpe.render(pc.getName(), canonical(pc), null, rpe.ref());
        } else if (rpe.psi() instanceof KtClass) {
            KtClass kc = (KtClass) rpe.psi();
            rpe.render(kc.getName(), UATKtElementUtils.canonical(kc), null, rpe.ref());
        }
    }

    @Override
    public Class<PsiElement> markingClass() {
        return PsiElement.class;
    }

    @Override
    public abstract String role();

    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PsiClass.class, KtClass.class);
    }
}
