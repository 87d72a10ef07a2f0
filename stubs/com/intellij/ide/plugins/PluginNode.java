// Stand-in for IntelliJ IDEA: com.intellij.ide.plugins.PluginNode.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

import java.util.ArrayList;
import java.util.List;

/**
 * A plugin as the stand-in knows it: installed, or offered by a repository. Its enabled state is
 * the plugin manager's record for its id.
 */
public class PluginNode implements IdeaPluginDescriptor {
    private final PluginId id;
    private final String name;
    private final List<IdeaPluginDependency> dependencies = new ArrayList<>();

    public PluginNode(PluginId id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Adds a dependency on another plugin. */
    public PluginNode addDependency(String pluginId, boolean optional) {
        PluginId dep = PluginId.getId(pluginId);
        dependencies.add(new IdeaPluginDependency() {
            @Override
            public PluginId getPluginId() {
                return dep;
            }

            @Override
            public boolean isOptional() {
                return optional;
            }
        });
        return this;
    }

    @Override
    public PluginId getPluginId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEnabled() {
        return !PluginManagerCore.isDisabled(id);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            PluginManagerCore.enablePlugin(id);
        } else {
            PluginManagerCore.disablePlugin(id);
        }
    }

    @Override
    public List<IdeaPluginDependency> getDependencies() {
        return dependencies;
    }

    @Override
    public String toString() {
        return id.getIdString();
    }
}
