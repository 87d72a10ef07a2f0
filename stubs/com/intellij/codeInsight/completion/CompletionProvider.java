// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.completion.CompletionProvider.
package com.intellij.codeInsight.completion;

import com.intellij.util.ProcessingContext;

/** Adds completion items for places that its pattern accepted. */
public abstract class CompletionProvider<V extends CompletionParameters> {

    protected abstract void addCompletions(V parameters, ProcessingContext context, CompletionResultSet result);

    public final void addCompletionVariants(V parameters, ProcessingContext context, CompletionResultSet result) {
        addCompletions(parameters, context, result);
    }
}
