/*
 * Offers two fixed comment lines as completion entries, then stops further completion contributors
 * from adding to the same request.
 */
package com.obriro.elements.service.complete.test;

import com.obriro.elements.utils.Icons;
import com.intellij.codeInsight.completion.CompletionParameters;
import com.intellij.codeInsight.completion.CompletionProvider;
import com.intellij.codeInsight.completion.CompletionResultSet;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.util.ProcessingContext;

import org.jetbrains.annotations.NotNull;

public class TestCompletionProvider extends CompletionProvider<CompletionParameters> {

    @Override
    protected void addCompletions(@NotNull CompletionParameters parameters, @NotNull ProcessingContext context, @NotNull CompletionResultSet result) {
        // The inserted text is "// TEST!!!", but typing "tst" also matches the entry, and the
        // popup shows "TEST!" with "Comments" at the right.
        result.addElement(LookupElementBuilder.create("// TEST!!!").withLookupString("tst").withPresentableText("TEST!").withIcon(Icons.EMPTY).withTypeText("Comments"));
        result.addElement(LookupElementBuilder.create("// DEBUG!!!").withLookupString("tst").withPresentableText("DEBUG!").withIcon(Icons.EMPTY).withTypeText("Comments"));
        // Stops later contributors from running for this request, so only these two entries come
        // from this pass.
        result.stopHere();

    }
}
