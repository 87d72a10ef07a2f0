/*
 * Finds a Java or Kotlin class that carries an annotation whose qualified name contains both
 * path() and one of the strings from annotations(), and turns it into a roled element. element()
 * scans the annotations in declaration order and returns on the first match, so any later matching
 * annotation is ignored. It returns null when the input is neither a PsiClass nor a KtClass, or
 * when nothing matches. update() renders an existing element again from its anchor class and its
 * stored annotation. filterClass() names the two class kinds that element() accepts.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.IAnnotationsRef;
import com.obriro.elements.service.stack.ISolution;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClass;

public abstract class AbstractUATClassAnnotationsSolution extends AbstractUATElement<PsiElement> implements ISolution, IAnnotationsRef {

    @Override
    public RoledPsiElement element(PsiElement el) {
        if (el instanceof PsiClass) {
            PsiClass pc = (PsiClass) el;
            PsiAnnotation[] pal = pc.getAnnotations();
            for (PsiAnnotation pa : pal) {
                // Invalid annotations are skipped before their qualified name is read.
                if (pa.isValid()) {
                    String fqn = pa.getQualifiedName();
                    // The checks are substring matches, not equality: with path() "a.b" and
                    // annotations() holding "Ctrl", the name "a.b.RestCtrl" passes both checks.
                    if (fqn !=null && fqn.contains(path())) {
                        for (String an : annotations()) {
                            if (fqn.contains(an)) {
                                return new RoledJavaElement(pc, this).render(pc.getName(), canonical(pc), properties(pa), pa);
                            }
                        }
                    }
                }
            }
        } else if (el instanceof KtClass) {
            KtClass kc = (KtClass) el;
            var pal = kc.getAnnotationEntries();
            for (KtAnnotationEntry pa : pal) {
                PsiReference pr = UATKtElementUtils.reference(pa);
                // A Kotlin entry has no qualified name of its own, so the name comes from the
                // class it resolves to; entries that don't resolve are skipped.
                if (pr != null && pr.resolve() instanceof PsiClass pc) {
                    String fqn = pc.getQualifiedName();
                    if (fqn !=null && fqn.contains(path())) {
                        for (String an : annotations()) {
                            if (fqn.contains(an)) {
                                return new RoledKtElement(kc, this).render(kc.getName(), UATKtElementUtils.canonical(kc), UATKtElementUtils.properties(pa), pa);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        // The branch is chosen by the kind of psi() stored at render time; any other combination
        // leaves rpe unchanged.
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

    @Override
    public abstract String role();
}
