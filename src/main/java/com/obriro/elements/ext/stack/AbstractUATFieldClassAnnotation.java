/*
 * Marks a Java field or Kotlin property when its enclosing class carries an annotation whose
 * qualified name contains annotation(). The field is what gets reported, so every field of an
 * annotated class can yield its own element, and each one carries the properties of the class
 * annotation. Java elements are anchored on the class annotation, and Kotlin elements on the
 * property. update() handles Java fields only, reading the field from ref() and the annotation
 * from psi().
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtProperty;

public abstract class AbstractUATFieldClassAnnotation extends AbstractUATElement<PsiElement> {

    public abstract String annotation();

    @Override
    public RoledPsiElement element(PsiElement pe) {
        if (pe instanceof PsiField) {
            PsiField pf = (PsiField) pe;
            // A field's direct parent is its declaring class, and anonymous classes count as
            // PsiClass here too.
            pe = pe.getParent();
            if (pe instanceof PsiClass) {
                PsiClass pc = (PsiClass) pe;
                PsiAnnotation[] pal = pc.getAnnotations();
                for (PsiAnnotation pa : pal) {
                    if (pa.isValid()) {
                        String fqn = pa.getQualifiedName();
                        if (fqn != null && fqn.contains(annotation())) {
                            // The class annotation is the anchor, and the field becomes the
                            // reference argument.
                            return new RoledJavaElement(pa, this).render(pf.getName(), canonical(pf), properties(pa), pf, null,
                                    pf.getType() instanceof PsiClassType cpt ? cpt.getName() : "");
                        }
                    }
                }
            }
        } else if (pe instanceof KtProperty) {
            KtProperty kp = (KtProperty) pe;
            // property -> class body -> class
            pe = pe.getParent().getParent();
            if (pe instanceof KtClass) {
                KtClass kc = (KtClass) pe;
                var pal = kc.getAnnotationEntries();
                for (KtAnnotationEntry pa : pal) {
                    PsiReference pr = UATKtElementUtils.reference(pa);
                    if (pr != null && pr.resolve() instanceof PsiClass pc) {
                        String fqn = pc.getQualifiedName();
                        if (fqn != null && fqn.contains(annotation())) {
                            // The type name comes from the property's own reference; when that
                            // reference is missing or doesn't resolve, res is null and the name is
                            // "".
                            PsiReference kr = UATKtElementUtils.reference(kp);
                            PsiElement res = null;
                            if (kr != null) {
                                res = kr.resolve();
                            }
                            String rname = res != null ? ((PsiNamedElement) res).getName() : "";
                            // The Kotlin anchor is the property, unlike the Java branch, which
                            // anchors on the annotation.
                            return new RoledKtElement(kp, this).render(kp.getName(), UATKtElementUtils.canonicalKt(kp), UATKtElementUtils.properties(pa), kp, res, rname);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        // Kotlin elements, whose ref() is a KtProperty, are left unchanged.
        if (rpe.ref() instanceof PsiField) {
            PsiField pf = (PsiField) rpe.ref();
            // Unlike element(), the Java field's type is resolved here, so after an update the
            // element carries the class.
            PsiClass res = resolve(pf.getType());
            String rname = res != null ? res.getName(): "";
            rpe.render(pf.getName(), canonical(pf), properties((PsiAnnotation) rpe.psi()), pf, res, rname);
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
        return Set.of(PsiField.class, KtProperty.class);
    }
}
