// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.lookup.LookupElement.
package com.intellij.codeInsight.lookup;

import java.util.Set;

/** One item of a completion list. */
public abstract class LookupElement {
    public abstract String getLookupString();

    public Set<String> getAllLookupStrings() {
        return Set.of(getLookupString());
    }

    public Object getObject() {
        return this;
    }

    @Override
    public String toString() {
        return getLookupString();
    }
}
