// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.completion.CompletionType.
package com.intellij.codeInsight.completion;

/** The kind of completion the user asked for. */
public enum CompletionType {
    BASIC, SMART, CLASS_NAME
}
