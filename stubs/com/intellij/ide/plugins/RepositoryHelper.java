// Stand-in for IntelliJ IDEA: com.intellij.ide.plugins.RepositoryHelper.
package com.intellij.ide.plugins;

import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.util.BuildNumber;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * The plugin repositories. The stand-in's hosts are the comma-separated system property
 * idea.plugin.hosts (none by default); it reaches no repository, so loading from one fails.
 */
public final class RepositoryHelper {

    public static List<String> getPluginHosts() {
        String hosts = System.getProperty("idea.plugin.hosts", "");
        return Arrays.stream(hosts.split(",")).map(String::trim).filter(h -> !h.isEmpty()).toList();
    }

    public static List<IdeaPluginDescriptor> loadPlugins(String host, BuildNumber build, ProgressIndicator indicator) throws IOException {
        throw new IOException("The stand-in reaches no plugin repository: " + host);
    }
}
