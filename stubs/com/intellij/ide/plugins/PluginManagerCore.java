// Stand-in for IntelliJ IDEA: com.intellij.ide.plugins.PluginManagerCore.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.BuildNumber;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The installed plugins and the record of disabled ids (the IDE's disabled_plugins list), which
 * covers ids that are not installed too.
 */
public final class PluginManagerCore {
    private static final Map<PluginId, IdeaPluginDescriptor> INSTALLED = new ConcurrentHashMap<>();
    private static final Collection<IdeaPluginDescriptor> ORDER = new CopyOnWriteArrayList<>();
    /**
     * The stub keeps this set in memory for the run only, unlike the IDE, which saves disabled ids
     * to its disabled_plugins.txt file so they last across restarts.
     */
    private static final Set<PluginId> DISABLED = ConcurrentHashMap.newKeySet();

    private PluginManagerCore() {
    }

    /** Installs a plugin in the stand-in. */
    public static void install(IdeaPluginDescriptor descriptor) {
        if (INSTALLED.put(descriptor.getPluginId(), descriptor) == null) {
            ORDER.add(descriptor);
        }
    }

    public static IdeaPluginDescriptor[] getPlugins() {
        return ORDER.toArray(new IdeaPluginDescriptor[0]);
    }

    public static IdeaPluginDescriptor getPlugin(PluginId id) {
        return id == null ? null : INSTALLED.get(id);
    }

    public static boolean isDisabled(PluginId id) {
        return DISABLED.contains(id);
    }

    public static boolean disablePlugin(PluginId id) {
        return DISABLED.add(id);
    }

    public static boolean disablePlugin(String id) {
        return disablePlugin(PluginId.getId(id));
    }

    public static boolean enablePlugin(PluginId id) {
        return DISABLED.remove(id);
    }

    public static BuildNumber getBuildNumber() {
        return BuildNumber.CURRENT;
    }
}
