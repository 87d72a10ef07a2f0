// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtModifierList.
package org.jetbrains.kotlin.psi;

import java.util.List;

/** A declaration's annotations and modifier keywords. */
public class KtModifierList extends KtElementImplStub {
    private final List<String> keywords;

    public KtModifierList(List<String> keywords) {
        this.keywords = List.copyOf(keywords);
    }

    public List<String> getKeywords() {
        return keywords;
    }
}
