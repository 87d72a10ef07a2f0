/*
 * Attaches one CommentReference to each element passed in. The reference resolves to nothing but
 * offers two fixed comment strings as completion variants.
 */
package com.obriro.elements.service.complete.test;

import com.obriro.elements.utils.Icons;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiPolyVariantReferenceBase;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.ResolveResult;
import com.intellij.util.ProcessingContext;

import org.jetbrains.annotations.NotNull;

public class TestReferenceProvider extends PsiReferenceProvider {
    @Override
    public PsiReference @NotNull [] getReferencesByElement(@NotNull PsiElement psiElement, @NotNull ProcessingContext processingContext) {
        // Exactly one reference is returned per element, wrapping the element itself.
        return new PsiReference[]{new CommentReference(psiElement)};
    }

    /**
     * Non-static inner class, so each reference keeps a link to the provider that created it.
     */
    public class CommentReference extends PsiPolyVariantReferenceBase<PsiElement> {

        public CommentReference(@NotNull PsiElement element) {
            super(element);
        }

        @Override
        public ResolveResult @NotNull [] multiResolve(boolean incompleteCode) {
            // Returning the empty array means the reference never resolves to a target.
            return ResolveResult.EMPTY_ARRAY;
        }

        @Override
        public Object @NotNull [] getVariants() {
            // These variants feed completion for the reference; each text starts with a space, so
            // it is inserted with that space before the words.
            return new Object[]{
                    LookupElementBuilder.create(" REF TEST!!!").withIcon(Icons.EMPTY).withTypeText("Comments"),
                    LookupElementBuilder.create(" REF DEBUG!!!").withIcon(Icons.EMPTY).withTypeText("Comments")
            };
        }
    }
}
