/*
 * Marks a Java method or Kotlin function that carries annotation(), anchoring the element on the
 * type the method yields rather than on the method itself. The Java branch needs the qualified
 * name to equal annotation() exactly and the return type to resolve to a class. The Kotlin branch
 * uses a substring check and resolves the function's own reference, which must be a named element.
 * The first matching annotation wins, and anything else gives null. update() is empty here.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtFunction;

public abstract class AbstractUATClassMethodAnnotation extends AbstractUATElement<PsiElement> {

    public abstract String annotation();

    @Override
    public RoledPsiElement element(PsiElement el) {
        if (el instanceof PsiMethod) {
            PsiMethod pm = (PsiMethod) el;
            PsiAnnotation[] pal = pm.getAnnotations();
            for (PsiAnnotation pa : pal) {
                if (pa.isValid()) {
                    String fqn = pa.getQualifiedName();
                    // This is an exact comparison, unlike the contains() check in the Kotlin
                    // branch below.
                    if (fqn != null && fqn.equals(annotation())) {
                        // When the return type gives no class, the loop moves on to the next
                        // annotation, which checks the same return type again, so the method as a
                        // whole yields null.
                        PsiClass res = resolve(pm.getReturnType());
                        if (res != null) {
                            // The element is anchored on the resolved return class; the method and
                            // its name follow as the extra render arguments.
                            return new RoledJavaElement(res, this).render(res.getName(), canonical(res), properties(pa), pm, res, pm.getName());
                        }
                    }
                }
            }
        } else if (el instanceof KtFunction) {
            KtFunction kf = (KtFunction) el;
            var kal = kf.getAnnotationEntries();
            for (KtAnnotationEntry pa : kal) {
                PsiReference pr = UATKtElementUtils.reference(pa);
                if (pr != null && pr.resolve() instanceof PsiClass pc) {
                    String fqn = pc.getQualifiedName();
                    // A substring check: annotation() "Bean" matches "x.y.Bean" and also
                    // "x.y.BeanX".
                    if (fqn != null && fqn.contains(annotation())) {
                        PsiReference rf = UATKtElementUtils.reference(kf);
                        if (rf != null) {
                            PsiElement res = rf.resolve();
                            // A reference that resolves to something without a name is skipped,
                            // and the scan continues.
                            if (res instanceof PsiNamedElement pn) {
                                // Unlike the Java branch, null is passed in the slot where Java
                                // passes the resolved class.
                                return new RoledKtElement(pn, this).render(pn.getName(), UATKtElementUtils.canonicalKt(res), UATKtElementUtils.properties(pa), kf, null, kf.getName());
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

    }

    @Override
    public Class<PsiElement> markingClass() {
        return PsiElement.class;
    }

    @Override
    public abstract String role();

    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PsiMethod.class, KtFunction.class);
    }
}
