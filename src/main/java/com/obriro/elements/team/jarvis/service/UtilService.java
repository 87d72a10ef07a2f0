/*
 * Finds the Jarvis plugin among the IDE's plugins by its fixed id and returns it only if enabled.
 * Every facade call uses this lookup as its gate.
 */
package com.obriro.elements.team.jarvis.service;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginDescriptor;

import java.util.Arrays;
import java.util.Optional;

public class UtilService {

    public static Optional<IdeaPluginDescriptor> findJarvisPlugin() {
        // Scans all plugins on each call without caching, so enabling or disabling the plugin
        // takes effect on the next lookup.
        return Arrays.stream(PluginManager.getPlugins())
                .filter(ideaPluginDescriptor -> "com.sberworks.sberai.jarvis".equals(ideaPluginDescriptor.getPluginId().getIdString()))
                .filter(PluginDescriptor::isEnabled)
                .findFirst();
    }
}
