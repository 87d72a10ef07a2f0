// Stand-in for IntelliJ IDEA: com.intellij.ide.plugins.IdeaPluginDependency.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

/** One dependency of a plugin. */
public interface IdeaPluginDependency {
    PluginId getPluginId();

    boolean isOptional();
}
