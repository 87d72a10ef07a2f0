// Stand-in for IntelliJ IDEA: com.intellij.ide.plugins.PluginManager.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

/** Looks up installed plugins and enables them. */
public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public static IdeaPluginDescriptor[] getPlugins() {
        return PluginManagerCore.getPlugins();
    }

    public static boolean enablePlugin(String id) {
        return PluginManagerCore.enablePlugin(PluginId.getId(id));
    }

    /** The installed plugin of that id when it is enabled, else null. */
    public IdeaPluginDescriptor findEnabledPlugin(PluginId id) {
        IdeaPluginDescriptor d = PluginManagerCore.getPlugin(id);
        return d != null && d.isEnabled() ? d : null;
    }

    public boolean enablePlugin(PluginId id) {
        return PluginManagerCore.enablePlugin(id);
    }
}
