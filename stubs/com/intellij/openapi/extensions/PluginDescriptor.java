// Stand-in for IntelliJ IDEA: com.intellij.openapi.extensions.PluginDescriptor.
package com.intellij.openapi.extensions;

/** What a plugin is: its id, name and whether it is enabled. */
public interface PluginDescriptor {
    PluginId getPluginId();

    String getName();

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
