/*
 * Marks a Java or Kotlin class that has a supertype whose name contains inheritImpl(), and records
 * the resolved supertype class as the element's reference. Java checks the canonical text of each
 * supertype, while Kotlin resolves each entry in the supertype list and checks the qualified name
 * of the class it resolves to. The first matching supertype wins, and anything else gives null.
 * update() renders again from the class held in psi() and keeps the stored supertype from ref().
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.framework.IInherit;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtSuperTypeListEntry;

public abstract class AbstractUATInheritImplFrame extends AbstractUATElement<PsiElement> implements IInherit {

    public abstract String inheritImpl();

    @Override
    public RoledPsiElement element(PsiElement pe) {
        if (pe instanceof PsiClass) {
            PsiClass pc = (PsiClass) pe;
            PsiClassType[] pal = pc.getSuperTypes();
            for (PsiClassType pt : pal) {
                if (pt.isValid()) {
                    // The canonical text includes type arguments, so "java.util.List<a.B>"
                    // contains "a.B" and matches inheritImpl() "a.B".
                    String fqn = pt.getCanonicalText();
                    if (fqn.contains(inheritImpl())) {
                        PsiClass psc = pt.resolve();
                        // No annotation is involved, so the properties argument is null. psc can
                        // be null when the supertype doesn't resolve.
                        return new RoledJavaElement(pc, this).render(pc.getName(), canonical(pc), null, psc);
                    }
                }
            }
        } else if (pe instanceof KtClass) {
            KtClass kc = (KtClass) pe;
            var pal = kc.getSuperTypeListEntries();
            for (KtSuperTypeListEntry spt : pal) {
                PsiReference ptr = UATKtElementUtils.reference(spt);
                // Entries that don't resolve to a class are skipped.
                if (ptr != null && ptr.resolve() instanceof PsiClass psc) {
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
            // The supertype stored in ref() is carried over as it is, not looked up again.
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
