/*
 * Decides whether a Kotlin variable or parameter declaration gets a bean-usage marker by resolving
 * its declared type. presentInstance takes the declaration's type reference, resolves the
 * reference at its start and passes the result to the inherited checkType. Declarations with no
 * explicit type, or calls made while report is null, yield false.
 */
package com.obriro.elements.ext.marker.solution.kt;

import com.obriro.elements.ext.marker.solution.AbstractUATVariableBeanUsage;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

import java.util.Set;

import org.jetbrains.kotlin.psi.KtCallableDeclaration;
import org.jetbrains.kotlin.psi.KtParameter;
import org.jetbrains.kotlin.psi.KtVariableDeclaration;

public class KtVariableBeanUsage extends AbstractUATVariableBeanUsage {
    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(KtVariableDeclaration.class, KtParameter.class);
    }

    @Override
    public boolean presentInstance(PsiElement pe) {
        // With no report there is nothing to match against, so no marker is shown.
        if (report == null) return false;
        if (pe instanceof KtVariableDeclaration) {
            var variable = (KtVariableDeclaration) pe;
            var pr = reference(variable);
            if (pr == null) return false;
            var pc = pr.resolve();
            // Whatever resolve() returns, including null when the type does not resolve, goes
            // straight to checkType.
            return checkType(pc);

        }
        if (pe instanceof KtParameter) {
            var parameter = (KtParameter) pe;
            var pr = reference(parameter);
            if (pr == null) return false;
            var pc = pr.resolve();
            return checkType(pc);
        }
        return false;
    }

    /**
     * Both branches share this helper because KtVariableDeclaration and KtParameter are both
     * KtCallableDeclarations. findReferenceAt(0) takes the reference at offset zero, the start of
     * the type text. It returns null when no type is written and the type is inferred.
     */
    private PsiReference reference(KtCallableDeclaration declaration) {
        var typeReference = declaration.getTypeReference();
        return typeReference != null ? typeReference.findReferenceAt(0) : null;
    }
}
