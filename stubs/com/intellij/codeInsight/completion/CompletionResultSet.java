// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.completion.CompletionResultSet.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the items that completion providers add. The stand-in keeps them in a list
 * ({@link #getElements()}); items whose lookup strings don't start with the prefix are left out.
 */
public abstract class CompletionResultSet {
    private final String prefix;
    private final List<LookupElement> elements;
    private boolean stopped;

    protected CompletionResultSet(String prefix, List<LookupElement> elements) {
        this.prefix = prefix;
        this.elements = elements;
    }

    /** A result set collecting into its own list. */
    public static CompletionResultSet create(String prefix) {
        return new CompletionResultSet(prefix, new ArrayList<>()) {
        };
    }

    public void addElement(LookupElement element) {
        // Plain case-sensitive startsWith; the IDE's default matcher also accepts camel-hump
        // fragments, so fB matches fooBar.
        if (prefix.isEmpty() || element.getAllLookupStrings().stream().anyMatch(s -> s.startsWith(prefix))) {
            elements.add(element);
        }
    }

    public void addAllElements(Iterable<? extends LookupElement> items) {
        items.forEach(this::addElement);
    }

    /** No contributor after this one adds items to this completion. */
    public void stopHere() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    public String getPrefix() {
        return prefix;
    }

    /** The same list, matching another prefix. */
    public CompletionResultSet withPrefixMatcher(String newPrefix) {
        CompletionResultSet outer = this;
        return new CompletionResultSet(newPrefix, elements) {
            @Override
            public void stopHere() {
                super.stopHere();
                outer.stopHere();
            }
        };
    }

    public List<LookupElement> getElements() {
        return elements;
    }
}
