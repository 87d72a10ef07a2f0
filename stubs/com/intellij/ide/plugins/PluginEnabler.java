// Stand-in for IntelliJ IDEA: com.intellij.ide.plugins.PluginEnabler.
package com.intellij.ide.plugins;

import java.util.Collection;

/** Enables and disables plugins; HEADLESS does it without asking. */
public interface PluginEnabler {
    PluginEnabler HEADLESS = new PluginEnabler() {
    };

    default boolean enable(Collection<? extends IdeaPluginDescriptor> descriptors) {
        descriptors.forEach(d -> d.setEnabled(true));
        return true;
    }

    default boolean disable(Collection<? extends IdeaPluginDescriptor> descriptors) {
        descriptors.forEach(d -> d.setEnabled(false));
        return true;
    }
}
