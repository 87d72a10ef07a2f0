/*
 * Recognises a Java method or Kotlin function that carries the annotation named by annotation()
 * and renders it as a RoledPsiElement that update() can refresh. The element is anchored on the
 * annotation and keeps the method as its ref. update() therefore reads ref() as the method and
 * casts psi() to PsiAnnotation. Java annotations must match the name exactly, while Kotlin entries
 * are first resolved to their annotation class and then matched by substring.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.framework.IAnnotation;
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

/** 方法级注解帧抽象：识别与 update 同步属性。 */
public abstract class AbstractUATMethodAnnotationFrame extends AbstractUATElement<PsiElement> implements IAnnotation {

    public abstract String annotation();

    @Override
    public abstract String role();

    @Override
    public RoledPsiElement element(PsiElement pe) {
        // Only the first valid annotation whose qualified name equals annotation() is used. The
        // return type name comes from the declared class type, so a primitive or void return gives
        // an empty name, and no resolved class is passed yet.
        if (pe instanceof PsiMethod pm) {
            for (PsiAnnotation pa : pm.getAnnotations())
                if (pa.isValid()) {
                    String fqn = pa.getQualifiedName();
                    if (fqn != null && fqn.equals(annotation()))
                        return new RoledJavaElement(pa, this).render(pm.getName(), canonical(pm), properties(pa), pm, null,
                                pm.getReturnType() instanceof PsiClassType cpt ? cpt.getName() : "");
                }
        } else if (pe instanceof KtFunction kf) {
            for (KtAnnotationEntry pa : kf.getAnnotationEntries()) {
                PsiReference pr = UATKtElementUtils.reference(pa);
                if (pr != null && pr.resolve() instanceof PsiClass pc) {
                    String fqn = pc.getQualifiedName();
                    // An entry that does not resolve to a class is skipped. For one that does, any
                    // qualified name that contains annotation() counts, so Frame also matches
                    // p.q.Frame.
                    if (fqn != null && fqn.contains(annotation())) {
                        KtTypeReference tr = kf.getTypeReference();
                        PsiReference kr = null;
                        // When the function declares no return type, the resolved return element
                        // stays null and its name stays empty.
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
        // Kotlin elements hold a KtFunction as ref, so only Java-built elements are refreshed
        // here, and the return class is now resolved.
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
