// Stand-in for IntelliJ IDEA: com.intellij.ide.plugins.IdeaPluginDescriptor.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginDescriptor;

import java.util.List;

/** An installed or offered plugin with the plugins it depends on. */
public interface IdeaPluginDescriptor extends PluginDescriptor {
    List<IdeaPluginDependency> getDependencies();
}
