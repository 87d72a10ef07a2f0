/*
 * Marks Java and Kotlin classes that carry an annotation whose fully qualified name contains
 * annotation(). The annotation is returned as the marked element and the class as its anchor.
 * markingClass is PsiElement while filterClass narrows input to PsiClass and KtClass, so element()
 * branches on the runtime type. update re-renders an existing result with current name, canonical
 * and properties. annotation(), canonical() and properties() come from the inherited contracts.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.IAnnotationRef;
import com.obriro.elements.service.stack.framework.IAnnotation;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClass;

public abstract class AbstractUATClassAnnotationFrame extends AbstractUATElement<PsiElement> implements IAnnotation, IAnnotationRef {
    @Override
    public abstract String role();

    @Override
    public RoledPsiElement element(PsiElement el) {
        if (el instanceof PsiClass) {
            PsiClass pc = (PsiClass) el;
            // The first valid matching annotation wins; later ones are not examined.
            for (PsiAnnotation pa : pc.getAnnotations()) {
                if (pa.isValid()) {
                    String fqn = pa.getQualifiedName();
                    // This is a substring test: annotation() "Controller" also matches
                    // "a.b.RestController".
                    if (fqn != null && fqn.contains(annotation())) {
                        return new RoledJavaElement(pa, this)
                                .render(pc.getName(), canonical(pc), properties(pa), pc);
                    }
                }
            }
        } else if (el instanceof KtClass) {
            KtClass kc = (KtClass) el;
            for (KtAnnotationEntry pa : kc.getAnnotationEntries()) {
                // Kotlin entries match by resolving their reference to the annotation class and
                // reading that class's qualified name. Entries without a reference, or not
                // resolving to a PsiClass, are skipped.
                PsiReference pr = UATKtElementUtils.reference(pa);
                if (pr != null) {
                    PsiElement resolved = pr.resolve();
                    if (resolved instanceof PsiClass) {
                        PsiClass pc1 = (PsiClass) resolved;
                        String fqn = pc1.getQualifiedName();
                        if (fqn != null && fqn.contains(annotation())) {
                            // Kotlin results take canonical and properties from UATKtElementUtils
                            // rather than the Java-side methods.
                            return new RoledKtElement(pa, this)
                                    .render(kc.getName(), UATKtElementUtils.canonical(kc), UATKtElementUtils.properties(pa), kc);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        // Only results anchored on a PsiClass are re-rendered; the psi type picks which properties
        // reader is used.
        if (rpe.anchor() instanceof PsiClass && rpe.psi() instanceof PsiAnnotation) {
            PsiClass pc = (PsiClass) rpe.anchor();
            PsiAnnotation pa = (PsiAnnotation) rpe.psi();
            rpe.render(pc.getName(), canonical(pc), properties(pa), pc);
        } else if (rpe.anchor() instanceof PsiClass && rpe.psi() instanceof KtAnnotationEntry) {
            PsiClass pc = (PsiClass) rpe.anchor();
            KtAnnotationEntry pa = (KtAnnotationEntry) rpe.psi();
            rpe.render(pc.getName(), canonical(pc), UATKtElementUtils.properties(pa), pc);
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
