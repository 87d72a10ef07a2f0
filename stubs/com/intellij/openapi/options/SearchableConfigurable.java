// Stand-in for IntelliJ IDEA: com.intellij.openapi.options.SearchableConfigurable.
package com.intellij.openapi.options;

/** A settings page with an id, which settings search and links find it by. */
public interface SearchableConfigurable extends Configurable {
    String getId();
}
