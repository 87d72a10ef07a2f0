// Stand-in for IntelliJ IDEA: com.intellij.openapi.options.Configurable.
package com.intellij.openapi.options;

/** A settings page with a display name. */
public interface Configurable extends UnnamedConfigurable {
    String getDisplayName();

    default String getHelpTopic() {
        return null;
    }

    /** Marks a page that scrolls by itself. */
    interface NoScroll {
    }
}
