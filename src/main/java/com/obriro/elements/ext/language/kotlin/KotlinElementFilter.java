/*
 * Finds Kotlin leaf tokens of one kind that sit on a declaration or inside an annotation's type,
 * and climbs the PSI tree from any element to a stopping point. mark tests a single leaf; normal
 * and anchor walk upward through getParent until a matching type is met. The two walks differ only
 * in KtAnnotationEntry: inside an annotation, normal stops at the annotation entry, while anchor
 * goes on to the nearest enclosing class, variable, function, parameter or file.
 */
package com.obriro.elements.ext.language.kotlin;

import com.obriro.elements.service.language.ElementFilter;
import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;

import org.jetbrains.kotlin.lexer.KtToken;
import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtFile;
import org.jetbrains.kotlin.psi.KtFunction;
import org.jetbrains.kotlin.psi.KtParameter;
import org.jetbrains.kotlin.psi.KtUserType;
import org.jetbrains.kotlin.psi.KtVariableDeclaration;

public class KotlinElementFilter implements ElementFilter {
    @Override
    public PsiElement mark(PsiElement e) {
        // Only a leaf whose element type is a KtToken with tokenId 46 is considered; any composite
        // element, or any leaf of another type, yields null.
        if (e instanceof LeafPsiElement le && le.getElementType() instanceof KtToken kt && kt.tokenId == 46) {
            return parent(e) ? e : null;
        }
        return null;
    }

    @Override
    public PsiElement normal(PsiElement pe) {
        // KtFile is a stopping type, so inside a Kotlin file the walk ends at the file at the
        // latest; null comes back only when the walk reaches a parentless element first.
        while (!normaled(pe)) {
            pe = pe.getParent();
            if (pe == null) {
                return null;
            }
        }
        return pe;
    }

    @Override
    public PsiElement anchor(PsiElement pe) {
        while (!anchored(pe)) {
            pe = pe.getParent();
            if (pe == null) {
                return null;
            }
        }
        return pe;
    }

    /**
     * These are the same types as in anchored plus KtAnnotationEntry.
     */
    private boolean normaled(PsiElement pe) {
        return (
                pe instanceof KtClass ||
                        pe instanceof KtVariableDeclaration ||
                        pe instanceof KtFunction ||
                        pe instanceof KtAnnotationEntry ||
                        pe instanceof KtParameter ||
                        pe instanceof KtFile
        );
    }

    private boolean anchored(PsiElement pe) {
        return (
                pe instanceof KtClass ||
                        pe instanceof KtVariableDeclaration ||
                        pe instanceof KtFunction ||
                        pe instanceof KtParameter ||
                        pe instanceof KtFile
        );
    }

    /**
     * True when the direct parent is a class, variable, function or parameter, or when the
     * grandparent is a KtUserType and the ancestor five levels up is a KtAnnotationEntry. The null
     * checks guard the getParent calls along that chain.
     */
    private boolean parent(PsiElement e) {
        return (
                (e.getParent() instanceof KtClass) ||
                        (e.getParent() instanceof KtVariableDeclaration) ||
                        (e.getParent() instanceof KtFunction) ||
                        (e.getParent() instanceof KtParameter) ||
                        (e.getParent() != null && e.getParent().getParent() instanceof KtUserType &&
                                e.getParent().getParent().getParent() != null && e.getParent().getParent().getParent().getParent() != null && e.getParent().getParent().getParent().getParent().getParent() instanceof KtAnnotationEntry)
        );
    }
}
