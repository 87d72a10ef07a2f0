// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.completion.CompletionParameters.
package com.intellij.codeInsight.completion;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

/** Where completion was asked: the element at the caret, its file and offset, the kind and count. */
public final class CompletionParameters {
    private final PsiElement position;
    private final PsiFile originalFile;
    private final CompletionType completionType;
    private final int offset;
    private final int invocationCount;

    public CompletionParameters(PsiElement position, PsiFile originalFile, CompletionType completionType, int offset, int invocationCount) {
        this.position = position;
        this.originalFile = originalFile;
        this.completionType = completionType;
        this.offset = offset;
        this.invocationCount = invocationCount;
    }

    public PsiElement getPosition() {
        return position;
    }

    public PsiFile getOriginalFile() {
        return originalFile;
    }

    public PsiElement getOriginalPosition() {
        // The same element as getPosition; in the IDE getPosition lies in the completion copy of
        // the file and this one in the original file.
        return position;
    }

    public CompletionType getCompletionType() {
        return completionType;
    }

    public int getOffset() {
        return offset;
    }

    public int getInvocationCount() {
        return invocationCount;
    }

    public boolean isAutoPopup() {
        return invocationCount == 0;
    }
}
