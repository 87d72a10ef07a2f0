/*
 * Marks Java and Kotlin classes carrying a given annotation as solutions. The class itself is the
 * marked element and the annotation is the fourth render argument, the reverse of
 * AbstractUATClassAnnotationFrame. Java annotations must match annotation() exactly, while Kotlin
 * annotations resolved to a PsiClass match by substring. filterClass narrows the PsiElement input
 * to PsiClass and KtClass, and update re-renders a result with fresh values.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.ext.stack.data.HibernateEntityAnnotation;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.IAnnotationRef;
import com.obriro.elements.service.stack.ISolution;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClass;

public abstract class AbstractUATClassAnnotationSolution extends AbstractUATElement<PsiElement> implements ISolution, IAnnotationRef {
    @Override
    public abstract String role();

    @Override
    public RoledPsiElement element(PsiElement el) {
        boolean b = this instanceof HibernateEntityAnnotation;
        if (el instanceof PsiClass) {
            PsiClass pc = (PsiClass) el;
            for (PsiAnnotation pa : pc.getAnnotations()) {
                if (pa.isValid()) {
                    String fqn = pa.getQualifiedName();
                    // This is an exact match: annotation() "javax.persistence.Entity" matches only
                    // that name, not a longer one containing it.
                    if (fqn != null && fqn.equals(annotation())) {
                        return new RoledJavaElement(pc, this)
                                .render(pc.getName(), canonical(pc), properties(pa), pa);
                    }
                }
            }
        } else if (el instanceof KtClass) {
            KtClass kc = (KtClass) el;
            // Entries whose reference is missing or does not resolve to a PsiClass are skipped;
            // the first match returns.
            for (KtAnnotationEntry pa : kc.getAnnotationEntries()) {
                PsiReference pr = UATKtElementUtils.reference(pa);
                if (pr != null) {
                    PsiElement resolved = pr.resolve();
                    if (resolved instanceof PsiClass) {
                        PsiClass pc1 = (PsiClass) resolved;
                        String fqn = pc1.getQualifiedName();
                        // Unlike the Java branch, this is a substring test, so a longer qualified
                        // name containing annotation() also matches.
                        if (fqn != null && fqn.contains(annotation())) {
                            return new RoledKtElement(kc, this)
                                    .render(kc.getName(), UATKtElementUtils.canonical(kc), UATKtElementUtils.properties(pa), pa);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        // Re-renders only when the anchor is a PsiClass and the psi is an annotation. Canonical
        // comes from the Java-side method, and properties come from the reader that fits the
        // annotation type.
        if (rpe.anchor() instanceof PsiClass && rpe.psi() instanceof PsiAnnotation) {
            PsiClass pc = (PsiClass) rpe.anchor();
            PsiAnnotation pa = (PsiAnnotation) rpe.psi();
            rpe.render(pc.getName(), canonical(pc), properties(pa), pa);
        } else if (rpe.anchor() instanceof PsiClass && rpe.psi() instanceof KtAnnotationEntry) {
            PsiClass pc = (PsiClass) rpe.anchor();
            KtAnnotationEntry pa = (KtAnnotationEntry) rpe.psi();
            rpe.render(pc.getName(), canonical(pc), UATKtElementUtils.properties(pa), pa);
        }

    }

    @Override
    public Class<PsiElement> markingClass() {
        return PsiElement.class;
    }

    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PsiClass.class, KtClass.class);
    }
}
