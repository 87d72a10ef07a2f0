/*
 * Builds and refreshes RoledPsiElements for Java methods and Kotlin functions annotated with
 * annotation(). The method is the element's psi and the annotation is its ref. update() relies on
 * that pairing: it reads psi() as the method and casts ref() to PsiAnnotation. Java annotations
 * match by exact qualified name, and Kotlin ones match by substring of the resolved annotation
 * class's qualified name.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.ISolution;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtFunction;
import org.jetbrains.kotlin.psi.KtTypeReference;

public abstract class AbstractUATMethodAnnotationSolution extends AbstractUATElement<PsiElement> implements ISolution {

    public abstract String annotation();

    @Override
    public abstract String role();

    @Override
    public RoledPsiElement element(PsiElement pe) {
        if (pe instanceof PsiMethod pm) {
            for (PsiAnnotation pa : pm.getAnnotations())
                if (pa.isValid()) {
                    String fqn = pa.getQualifiedName();
                    // The first valid annotation whose qualified name equals annotation() wins.
                    // The return type name is taken from the declared class type, so primitive
                    // returns give an empty name, and the resolved class is left null.
                    if (fqn != null && fqn.equals(annotation()))
                        return new RoledJavaElement(pm, this).render(pm.getName(), canonical(pm), properties(pa), pa, null,
                                pm.getReturnType() instanceof PsiClassType cpt ? cpt.getName() : "");
                }
        } else if (pe instanceof KtFunction kf) {
            for (KtAnnotationEntry pa : kf.getAnnotationEntries()) {
                PsiReference pr = UATKtElementUtils.reference(pa);
                if (pr != null && pr.resolve() instanceof PsiClass pc) {
                    String fqn = pc.getQualifiedName();
                    // Each Kotlin entry is resolved to its annotation class first. An unresolved
                    // entry is skipped, and any qualified name containing annotation() counts as a
                    // match.
                    if (fqn != null && fqn.contains(annotation())) {
                        KtTypeReference tr = kf.getTypeReference();
                        PsiReference kr = null;
                        if (tr != null) kr = tr.findReferenceAt(0);
                        PsiElement res = null;
                        if (kr != null) res = kr.resolve();
                        String rname = res != null ? ((PsiNamedElement) res).getName() : "";
                        return new RoledUATElement(kf, this).render(kf.getName(), UATKtElementUtils.canonicalKt(kf),
                                UATKtElementUtils.properties(pa), pa, res, rname);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        // Kotlin elements hold a KtFunction as psi, so this refresh applies only to Java methods.
        // The return class is resolved here because element() passed null for it.
        if (rpe.psi() instanceof PsiMethod pm) {
            PsiClass res = resolve(pm.getReturnType());
            String rname = res != null ? res.getName() : "";
            rpe.render(pm.getName(), canonical(pm), properties((PsiAnnotation) rpe.ref()), rpe.ref(), res, rname);
        }
    }

    @Override
    public Class<PsiElement> markingClass() {
        return PsiElement.class;
    }

    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PsiMethod.class, KtFunction.class);
    }
}
