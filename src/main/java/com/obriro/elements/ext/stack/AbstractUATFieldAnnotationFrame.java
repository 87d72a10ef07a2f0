/*
 * Marks a Java field or Kotlin property whose annotation's qualified name contains annotation().
 * The element is anchored on the annotation itself and records the field together with a type
 * name. For Java the type name is the field's declared class type name, and for Kotlin it comes
 * from resolving the property's own reference. update() handles Java fields only: it reads the
 * field from ref() and the annotation from psi(), and it resolves the field type, which element()
 * leaves as null.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.framework.IAnnotation;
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

public abstract class AbstractUATFieldAnnotationFrame extends AbstractUATElement<PsiElement> implements IAnnotation {

    public abstract String annotation();

    @Override
    public RoledPsiElement element(PsiElement pe) {
        if (pe instanceof PsiField) {
            PsiField pf = (PsiField) pe;
            PsiAnnotation[] pal = pf.getAnnotations();
            for (PsiAnnotation pa : pal) {
                if (pa.isValid()) {
                    String fqn = pa.getQualifiedName();
                    // A substring match, so annotation() "Autowired" also matches any longer name
                    // that contains it.
                    if (fqn != null && fqn.contains(annotation())) {
                        // The anchor is the annotation rather than the field. A field whose type
                        // is a primitive or an array is not a PsiClassType, so its type name is
                        // "".
                        return new RoledJavaElement(pa, this).render(pf.getName(), canonical(pf), properties(pa), pf, null,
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
                        // When the property has no reference, or the reference doesn't resolve,
                        // res stays null and the name becomes "".
                        PsiReference kr = UATKtElementUtils.reference(kp);
                        PsiElement res = null;
                        if (kr != null) {
                            res = kr.resolve();
                        }
                        String rname = res != null ? ((PsiNamedElement) res).getName() : "";
                        return new RoledKtElement(pa, this).render(kp.getName(), UATKtElementUtils.canonicalKt(kp), UATKtElementUtils.properties(pa), kp, res, rname);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        // Only Java fields are handled; an element whose ref() is a Kotlin property is left as it
        // is.
        if (rpe.ref() instanceof PsiField) {
            PsiField pf = (PsiField) rpe.ref();
            PsiClass res = resolve(pf.getType());
            String rname = res != null ? res.getName(): "";
            // The annotation is cast from psi(), which matches the anchor that element() chose.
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
