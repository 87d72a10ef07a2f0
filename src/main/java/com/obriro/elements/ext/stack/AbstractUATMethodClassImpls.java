/*
 * Marks a Java method or Kotlin function whose enclosing class has a direct supertype whose name
 * contains path() and also one of the impls() strings. The element is anchored on the method but
 * rendered with the class's name and canonical form, with no properties and the class as ref.
 * update() re-reads that ref to refresh the rendering.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.asJava.LightClassUtilsKt;
import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtFunction;
import org.jetbrains.kotlin.psi.KtSuperTypeListEntry;

/** 方法-类实现 关系帧：识别与 update 区分。 */
public abstract class AbstractUATMethodClassImpls extends AbstractUATElement<PsiElement> {

    public abstract String path();

    public abstract String[] impls();

    @Override
    public abstract String role();

    @Override
    public RoledPsiElement element(PsiElement pe) {
        if (pe instanceof PsiMethod pm) {
            pe = pm.getParent();
            if(!(pe instanceof PsiClass pc)) return null;
            for (PsiClassType pt : pc.getSuperTypes()) {
                if (pt.isValid()) {
                    String fqn = pt.getCanonicalText();
                    // Both tests are substring checks on the canonical text, which includes type
                    // arguments. For example, a supertype p.q.Repo<Foo> with path() p.q and
                    // impls() {Foo} matches through its type argument.
                    if (fqn.contains(path()))
                        for (String impl : impls()) {
                            if (fqn.contains(impl)) return new RoledJavaElement(pm, this).render(pc.getName(), canonical(pc), null, pc);
                        }
                }
            }
        } else if (pe instanceof KtFunction kf) {
            pe = kf.getParent().getParent();
            if(!(pe instanceof KtClass kc)) return null;
            for (KtSuperTypeListEntry spt : kc.getSuperTypeListEntries()) {
                PsiReference ptr = UATKtElementUtils.reference(spt);
                if (ptr != null && ptr.resolve() instanceof PsiClass pc) {
                    String fqn = pc.getQualifiedName();
                    if (fqn != null && fqn.contains(path()))
                        for (String impl : impls()) {
                            if (fqn.contains(impl)) {
                                // The Kotlin class is converted to its light class so that
                                // canonical() receives a PsiClass. If no light class exists, null
                                // is returned at once and later supertypes are not tried.
                                PsiClass own = LightClassUtilsKt.toLightClass(kc);
                                return own == null ? null : new RoledKtElement(kf, this).render(own.getName(), canonical(own), null, own);
                            }
                        }
                }
            }
        }
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        // Kotlin elements also store the light class as ref, so elements from both languages are
        // refreshed here.
        if (rpe.ref() instanceof PsiClass pc) rpe.render(pc.getName(), canonical(pc), null, pc);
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
