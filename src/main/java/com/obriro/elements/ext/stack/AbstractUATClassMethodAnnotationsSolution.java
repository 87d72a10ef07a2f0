/*
 * Marks a Java class when any of its methods carries an annotation whose qualified name contains
 * path() and one of annotations(). Methods, and then each method's annotations, are scanned in
 * order, and the first hit returns an element anchored on the class that records that annotation.
 * Only PsiClass inputs can produce a result: KtClass is listed in filterClass(), yet element()
 * returns null for it. update() renders again from the anchor class and the annotation it reads
 * from ref().
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.IAnnotationsRef;
import com.obriro.elements.service.stack.ISolution;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClass;

public abstract class AbstractUATClassMethodAnnotationsSolution extends AbstractUATElement<PsiElement> implements ISolution, IAnnotationsRef {

    @Override
    public RoledPsiElement element(PsiElement pe) {
        if (pe instanceof PsiClass) {
            PsiClass pc = (PsiClass) pe;
            PsiMethod[] ml = pc.getMethods();
            for (PsiMethod pm : ml) {
                PsiAnnotation[] pal = pm.getAnnotations();
                for (PsiAnnotation pa : pal) {
                    if (pa.isValid()) {
                        String fqn = pa.getQualifiedName();
                        // Substring checks: with path() "w.rs" and annotations() holding "GET",
                        // the name "w.rs.GET" matches.
                        if (fqn != null && fqn.contains(path())) {
                            for (String an : annotations()) {
                                if (fqn.contains(an)) {
                                    // The annotation is passed as the last render argument, and
                                    // update() reads it back through ref().
                                    return new RoledJavaElement(pc, this).render(pc.getName(), canonical(pc), properties(pa), pa);
                                }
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
        // Which branch runs depends on whether ref() holds a Java annotation or a Kotlin entry;
        // anything else is ignored.
        if (rpe.anchor() instanceof PsiClass && rpe.ref() instanceof PsiAnnotation) {
            PsiClass pc = (PsiClass) rpe.anchor();
            PsiAnnotation pa = (PsiAnnotation) rpe.ref();
            rpe.render(pc.getName(), canonical(pc), properties(pa), pa);
        } else if (rpe.anchor() instanceof PsiClass && rpe.ref() instanceof KtAnnotationEntry) {
            PsiClass pc = (PsiClass) rpe.anchor();
            KtAnnotationEntry pa = (KtAnnotationEntry) rpe.ref();
            rpe.render(pc.getName(), canonical(pc), UATKtElementUtils.properties(pa), pa);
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
