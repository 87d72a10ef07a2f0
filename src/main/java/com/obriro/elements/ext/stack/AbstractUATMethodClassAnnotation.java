/*
 * Marks a Java method or Kotlin function whose directly enclosing class carries an annotation
 * whose qualified name contains annotation(). The element is anchored on that class annotation
 * with the method as ref. update() therefore reads ref() as the method and casts psi() to
 * PsiAnnotation. The rendered name, signature and return type describe the method, while the
 * properties come from the class annotation.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtFunction;
import org.jetbrains.kotlin.psi.KtTypeReference;

/** 方法所在类的注解：识别与 update 同步属性。 */
public abstract class AbstractUATMethodClassAnnotation extends AbstractUATElement<PsiElement> {

    public abstract String annotation();

    @Override
    public abstract String role();

    @Override
    public RoledPsiElement element(PsiElement pe) {
        if (pe instanceof PsiMethod pm) {
            PsiElement ppe = pm.getParent();
            // Only the immediate parent is checked; if it is not a class, no element is produced.
            if(!(ppe instanceof PsiClass)) return null;
            for (PsiAnnotation pa : ((PsiClass)ppe).getAnnotations())
            if (pa.isValid()) {
                String fqn = pa.getQualifiedName();
                // Matching is by substring, so an annotation() of Foo also matches p.q.FooBar. The
                // first valid match ends the scan.
                if (fqn != null && fqn.contains(annotation()))
                    return new RoledJavaElement(pa,this).render(pm.getName(), canonical(pm), properties(pa), pm, null,
                            pm.getReturnType() instanceof PsiClassType cpt ? cpt.getName() : "");
            }
        } else if (pe instanceof KtFunction kf) {
            // A member function's parent is the class body, and the body's parent is the class.
            // For a top-level function this grandparent is not a KtClass, so the result is null.
            PsiElement ppe = kf.getParent().getParent();
            if(!(ppe instanceof KtClass)) return null;
            for (KtAnnotationEntry pa : ((KtClass)ppe).getAnnotationEntries()) {
                PsiReference pr = UATKtElementUtils.reference(pa);
                if (pr != null && pr.resolve() instanceof PsiClass pc) {
                    String fqn = pc.getQualifiedName();
                    if (fqn != null && fqn.contains(annotation())) {
                        KtTypeReference tr = kf.getTypeReference();
                        PsiReference kr = null;
                        if (tr != null) kr = tr.findReferenceAt(0);
                        PsiElement res = null;
                        if (kr != null) res = kr.resolve();
                        String rname = res != null ? ((PsiNamedElement) res).getName() : "";
                        return new RoledKtElement(pa, this).render(kf.getName(), UATKtElementUtils.canonicalKt(kf),
                                UATKtElementUtils.properties(pa), kf, res, rname);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        // Only Java-built elements keep a PsiMethod as ref. Kotlin ones hold a KtFunction and are
        // left unchanged.
        if (rpe.ref() instanceof PsiMethod pm) {
            PsiClass res = resolve(pm.getReturnType());
            String rname = res != null ? res.getName() : "";
            rpe.render(pm.getName(), canonical(pm), properties((PsiAnnotation) rpe.psi()), pm, res, rname);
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
