// Stand-in for IntelliJ IDEA: com.intellij.openapi.options.UnnamedConfigurable.
package com.intellij.openapi.options;

import javax.swing.JComponent;

/** A settings component: created, checked for changes, applied, reset and released. */
public interface UnnamedConfigurable {
    JComponent createComponent();

    boolean isModified();

    void apply() throws ConfigurationException;

    default void reset() {
    }

    default void disposeUIResources() {
    }
}
