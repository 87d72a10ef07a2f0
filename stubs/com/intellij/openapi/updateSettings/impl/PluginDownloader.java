// Stand-in for IntelliJ IDEA: com.intellij.openapi.updateSettings.impl.PluginDownloader.
package com.intellij.openapi.updateSettings.impl;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginNode;

/** Downloads one plugin of a repository. */
public class PluginDownloader {
    private final IdeaPluginDescriptor descriptor;

    private PluginDownloader(IdeaPluginDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public static PluginDownloader createDownloader(IdeaPluginDescriptor descriptor) {
        return new PluginDownloader(descriptor);
    }

    public IdeaPluginDescriptor getDescriptor() {
        return descriptor;
    }

    public PluginNode toPluginNode() {
        // Keeps only id and name, while the IDE also copies version and vendor.
        return descriptor instanceof PluginNode n ? n : new PluginNode(descriptor.getPluginId(), descriptor.getName());
    }
}
