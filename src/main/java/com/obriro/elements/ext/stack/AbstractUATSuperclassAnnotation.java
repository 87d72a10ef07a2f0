/*
 * Marks a Java or Kotlin class whose direct supertype carries an annotation whose qualified name
 * contains annotation(). The element is anchored on the subclass, but its name, canonical form,
 * properties and ref all describe the annotated supertype. Only directly listed supertypes are
 * examined, never their ancestors, and the first matching annotation ends the search. update()
 * finds the match again from the stored subclass.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtSuperTypeListEntry;

/** 超类注解继承关系抽象：类-超类注解。 */
public abstract class AbstractUATSuperclassAnnotation extends AbstractUATElement<PsiElement> {

    @Override
    public abstract String role();

    public abstract String annotation();

    @Override
    public RoledPsiElement element(PsiElement pe) {
        if (pe instanceof PsiClass pc) {

            // getSuperTypes() lists the direct superclass and interfaces, and a type that does not
            // resolve to a class is skipped.
            for (PsiClassType pt : pc.getSuperTypes()) {
                if (pt.isValid()) {
                    PsiClass pr = pt.resolve();
                    if (pr != null) {
                        PsiAnnotation[] pal = pr.getAnnotations();
                        for (PsiAnnotation pa : pal) {
                            String fqn = pa.getQualifiedName();
                            if (fqn != null && fqn.contains(annotation()))
                                return new RoledJavaElement(pc, this).render(pr.getName(), canonical(pr),
                                        properties(pa), pr);
                        }
                    }
                }
            }
        } else if (pe instanceof KtClass kt) {
            for (KtSuperTypeListEntry pt : kt.getSuperTypeListEntries()) {
                PsiReference ptr = UATKtElementUtils.reference(pt);
                if (ptr != null) {
                    PsiElement pte = ptr.resolve();
                    // A Kotlin supertype may resolve to a Java class, whose annotations can be
                    // read directly. It may also resolve to a Kotlin class, whose annotation
                    // entries must each be resolved to their annotation class before the name can
                    // be compared.
                    if(pte instanceof PsiClass pr){
                        PsiAnnotation[] pal = pr.getAnnotations();
                        for (PsiAnnotation pa : pal) {
                            String fqn = pa.getQualifiedName();
                            if (fqn != null && fqn.contains(annotation()))
                                return new RoledKtElement(kt, this).render(pr.getName(), canonical(pr),
                                        properties(pa), pr);
                        }
                    }else if(pte instanceof KtClass kpr){
                        for (KtAnnotationEntry pa : kpr.getAnnotationEntries()) {
                            PsiReference pr1 = UATKtElementUtils.reference(pa);
                            if (pr1 != null && pr1.resolve() instanceof PsiClass pc1) {
                                String fqn = pc1.getQualifiedName();
                                // A Kotlin supertype is rendered with the Kotlin-specific
                                // canonical and properties helpers, and the KtClass itself becomes
                                // the ref.
                                if (fqn != null && fqn.contains(annotation()))
                                    return new RoledKtElement(kt, this).render(kpr.getName(), UATKtElementUtils.canonical(kpr),
                                            UATKtElementUtils.properties(pa), kpr);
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
        // The element holds the subclass, and the annotation sits on its supertype, so both are
        // found again as element() finds them. A class that no longer matches is left unchanged.
        RoledPsiElement found = element(rpe.psi());
        // The freshly found supertype data is copied onto the stored element, which keeps its
        // original subclass anchor.
        if (found != null) {
            rpe.render(found.name(), found.canonical(), found.properties(), found.ref());
        }
    }

    @Override
    public Class<PsiElement> markingClass() {
        return PsiElement.class;
    }

    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        // Only classes are offered to element(), matching the two branches it handles.
        return Set.of(PsiClass.class, KtClass.class);
    }
}
