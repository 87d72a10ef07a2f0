// Stand-in for IntelliJ IDEA: com.intellij.ide.plugins.PluginManagerMain.
package com.intellij.ide.plugins;

import com.intellij.openapi.application.ModalityState;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/** Downloads and enables plugins; the stand-in installs what it is given and enables it. */
public class PluginManagerMain {

    /** Dependent plugins are enabled with the ones asked for, so there is nothing to suggest. */
    public static void suggestToEnableInstalledDependantPlugins(PluginEnabler enabler, List<? extends IdeaPluginDescriptor> list) {
    }

    /**
     * Nothing is downloaded, and customPlugins, the restart flag, state and function are ignored;
     * the IDE fetches the plugin files first.
     */
    public static boolean downloadPlugins(List<PluginNode> plugins, Collection<PluginNode> customPlugins, boolean allowInstallWithoutRestart,
                                          Runnable onSuccess, PluginEnabler enabler, ModalityState state, Consumer<Boolean> function) throws IOException {
        plugins.forEach(PluginManagerCore::install);
        enabler.enable(plugins);
        onSuccess.run();
        return true;
    }
}
