// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.lookup.LookupElementBuilder.
package com.intellij.codeInsight.lookup;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.Icon;

/** An immutable completion item: each with* method gives a changed copy. */
public final class LookupElementBuilder extends LookupElement {
    private final Object object;
    private final String lookupString;
    private final Set<String> allLookupStrings;
    private final String presentableText;
    private final String typeText;
    private final String tailText;
    private final Icon icon;
    private final boolean bold;

    private LookupElementBuilder(Object object, String lookupString, Set<String> all, String presentableText, String typeText,
                                 String tailText, Icon icon, boolean bold) {
        this.object = object;
        this.lookupString = lookupString;
        this.allLookupStrings = all;
        this.presentableText = presentableText;
        this.typeText = typeText;
        this.tailText = tailText;
        this.icon = icon;
        this.bold = bold;
    }

    public static LookupElementBuilder create(String lookupString) {
        return create((Object) lookupString, lookupString);
    }

    public static LookupElementBuilder create(Object object, String lookupString) {
        return new LookupElementBuilder(object, lookupString, Set.of(lookupString), lookupString, null, null, null, false);
    }

    /** An item for an object, its lookup string being the object's text. */
    public static LookupElementBuilder create(Object object) {
        return create(object, String.valueOf(object));
    }

    public LookupElementBuilder withLookupString(String another) {
        Set<String> all = new LinkedHashSet<>(allLookupStrings);
        all.add(another);
        return new LookupElementBuilder(object, lookupString, Collections.unmodifiableSet(all), presentableText, typeText, tailText, icon, bold);
    }

    public LookupElementBuilder withPresentableText(String text) {
        return new LookupElementBuilder(object, lookupString, allLookupStrings, text, typeText, tailText, icon, bold);
    }

    public LookupElementBuilder withTypeText(String text) {
        return new LookupElementBuilder(object, lookupString, allLookupStrings, presentableText, text, tailText, icon, bold);
    }

    public LookupElementBuilder withTailText(String text) {
        return new LookupElementBuilder(object, lookupString, allLookupStrings, presentableText, typeText, text, icon, bold);
    }

    public LookupElementBuilder withIcon(Icon newIcon) {
        return new LookupElementBuilder(object, lookupString, allLookupStrings, presentableText, typeText, tailText, newIcon, bold);
    }

    public LookupElementBuilder bold() {
        return new LookupElementBuilder(object, lookupString, allLookupStrings, presentableText, typeText, tailText, icon, true);
    }

    @Override
    public String getLookupString() {
        return lookupString;
    }

    @Override
    public Set<String> getAllLookupStrings() {
        return allLookupStrings;
    }

    @Override
    public Object getObject() {
        return object;
    }

    public String getPresentableText() {
        return presentableText;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getTailText() {
        return tailText;
    }

    public Icon getIcon() {
        return icon;
    }

    public boolean isBold() {
        return bold;
    }
}
