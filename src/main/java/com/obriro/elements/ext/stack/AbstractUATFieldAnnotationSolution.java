/*
 * Marks a Java field or Kotlin property whose annotation's qualified name contains annotation().
 * Unlike the frame variant, the element is anchored on the field or property, and the annotation
 * is passed as the reference argument. For Kotlin the recorded type comes from the property's
 * declared type, and for Java from the field's class type name. The first matching annotation
 * wins, and anything else gives null. update() handles Java fields only, with the field in psi()
 * and the annotation in ref(), and it resolves the field's type again.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.ISolution;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtProperty;
import org.jetbrains.kotlin.psi.KtTypeReference;

public abstract class AbstractUATFieldAnnotationSolution extends AbstractUATElement<PsiElement> implements ISolution {

    public abstract String annotation();

    @Override
    public RoledPsiElement element(PsiElement pe) {
        if (pe instanceof PsiField) {
            PsiField pf = (PsiField) pe;
            PsiAnnotation[] pal = pf.getAnnotations();
            for (PsiAnnotation pa : pal) {
                if (pa.isValid()) {
                    String fqn = pa.getQualifiedName();
                    // A substring match, not equality.
                    if (fqn != null && fqn.contains(annotation())) {
                        // A field whose type is a primitive or an array is not a PsiClassType, so
                        // its type name is "".
                        return new RoledJavaElement(pf, this).render(pf.getName(), canonical(pf), properties(pa), pa, null,
                                pf.getType() instanceof PsiClassType cpt ? cpt.getName() : "");
                    }
                }
            }
        } else if (pe instanceof KtProperty) {
            KtProperty kp = (KtProperty) pe;
            var pal = kp.getAnnotationEntries();
            for (KtAnnotationEntry pa : pal) {
                PsiReference pr = UATKtElementUtils.reference(pa);
                if (pr != null && pr.resolve() instanceof PsiClass pc) {
                    String fqn = pc.getQualifiedName();
                    if (fqn != null && fqn.contains(annotation())) {
                        // The class comes from the property's declared type. A property without an
                        // explicit type has no reference to resolve.
                        KtTypeReference ktr = kp.getTypeReference();
                        // Only the reference at the type's first character is used, so for a type
                        // written List<User> it is List that resolves, not User.
                        PsiReference kr = ktr != null ? ktr.findReferenceAt(0) : null;
                        PsiElement res = null;
                        if (kr != null) {
                            res = kr.resolve();
                        }
                        String rname = res != null ? ((PsiNamedElement) res).getName() : "";
                        // The canonical name is taken here from the base canonical(), not from
                        // UATKtElementUtils.canonicalKt as in the field frame.
                        return new RoledKtElement(kp, this).render(kp.getName(), canonical(kp), UATKtElementUtils.properties(pa), pa, res, rname);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        // Kotlin properties are not handled here and keep their earlier rendering.
        if (rpe.psi() instanceof PsiField) {
            PsiField pf = (PsiField) rpe.psi();
            PsiClass res = resolve(pf.getType());
            String rname = res != null ? res.getName(): "";
            // rpe.ref() is passed on unchanged, so the annotation stays the element's reference
            // after the update.
            rpe.render(pf.getName(), canonical(pf), properties((PsiAnnotation) rpe.ref()), rpe.ref(), res, rname);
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
