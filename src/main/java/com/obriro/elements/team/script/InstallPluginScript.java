/*
 * Installs one plugin, chosen by its id, from the plugin repositories as a background task.
 * startScript starts InstallTask, whose run method asks the non-null repository hosts for their
 * plugins and keeps the descriptors matching the id, storing a downloader and a node for each.
 * onSuccess then reads those collections, enables the matched plugins and downloads the ones
 * already marked enabled. isInstalled answers from the locally loaded plugins instead.
 */
package com.obriro.elements.team.script;

import com.obriro.elements.team.script.cardModel.CardModel;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginEnabler;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.PluginManagerMain;
import com.intellij.ide.plugins.PluginNode;
import com.intellij.ide.plugins.RepositoryHelper;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.progress.ProgressManager;
import com.intellij.openapi.progress.Task;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.updateSettings.impl.PluginDownloader;
import com.intellij.openapi.util.NlsContexts;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.LoggerFactory;

public class InstallPluginScript extends AbstractUserScript {

    private final String title;
    private final String tip;
    /**
     * Compared as a PluginId against repository descriptors and as a string against installed
     * plugin ids.
     */
    private final String pluginId;

    public InstallPluginScript(String title, String tip, String pluginId) {
        this.title = title;
        this.tip = tip;
        this.pluginId = pluginId;
    }

    @Override
    public void startScript() {
        // The progress title includes the id; an id of x.y gives "Install plugin x.y".
        ProgressManager.getInstance().run(new InstallTask(getProject(), "Install plugin " + pluginId));
    }

    @Override
    public void cancelScript() {

    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getTip() {
        return tip;
    }

    @Override
    public Icon getIcon() {
        return null;
    }

    /**
     * Returns the enabled flag of the first installed plugin whose id string equals pluginId, and
     * false when none matches.
     */
    public boolean isInstalled() {
        final IdeaPluginDescriptor[] pluginDescriptors = PluginManager.getPlugins();
        for (IdeaPluginDescriptor descriptor : pluginDescriptors) {
            if (descriptor.getPluginId().toString().equals(pluginId)) {
                return descriptor.isEnabled();
            }
        }
        return false;
    }

    @Override
    public void scriptDone() {
        super.scriptDone();
    }

    @Override
    public CardModel getCardModel() {
        // Each call returns a new, default CardModel.
        return new CardModel();
    }

    class InstallTask extends Task.Backgroundable {

        /**
         * Filled by run on the background thread and read by onSuccess, which the task framework
         * calls after run returns.
         */
        private final Set<PluginDownloader> myPlugins = new HashSet<>();
        /**
         * Holds the same matches cast to PluginNode; onSuccess checks whether it is empty to
         * decide whether anything was found.
         */
        private final List<PluginNode> myCustomPlugins = new ArrayList<>();

        public InstallTask(@Nullable Project project, @NlsContexts.ProgressTitle @NotNull String title) {
            super(project, title);
        }

        @Override
        public void run(@NotNull ProgressIndicator indicator) {
            try {
                @NotNull Set<PluginId> myPluginIds = new HashSet<>();
                myPluginIds.add(PluginId.getId(pluginId));
                List<IdeaPluginDescriptor> descriptors = new ArrayList<>();
                final List<@Nullable String> pluginHosts = RepositoryHelper.getPluginHosts();
                // A host that throws IOException is skipped, so the other hosts still add their
                // descriptors.
                pluginHosts.forEach(host -> {
                    try {
                        if (null != host) {
                            descriptors.addAll(RepositoryHelper.loadPlugins(host, PluginManagerCore.getBuildNumber(), indicator));
                        }
                    } catch (IOException ignored) {
                    }
                });
                try {
                    for (IdeaPluginDescriptor descriptor : descriptors) {
                        // Only one id is in the set, so only descriptors for pluginId pass; a
                        // plugin listed by several hosts is matched once per host.
                        if (myPluginIds.contains(descriptor.getPluginId())) {
                            myPlugins.add(PluginDownloader.createDownloader(descriptor));
                            // If a descriptor is not a PluginNode, the cast throws and the
                            // surrounding catch ends matching, keeping what was gathered before
                            // it.
                            myCustomPlugins.add((PluginNode) descriptor);
                        }
                    }
                } catch (Exception ignored) {
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onSuccess() {
            // Nothing matched, or run failed before matching, so nothing is enabled or downloaded.
            if (myCustomPlugins.isEmpty()) return;
            ArrayList<IdeaPluginDescriptor> pluginsToEnable = new ArrayList<>();
            ArrayList<PluginNode> nodes = new ArrayList<>();
            for (PluginDownloader downloader : myPlugins) {
                IdeaPluginDescriptor plugin = downloader.getDescriptor();
                pluginsToEnable.add(plugin);
                // Every matched descriptor is passed to enable below, but only those already
                // reporting enabled are queued as download nodes.
                if (plugin.isEnabled()) {
                    nodes.add(downloader.toPluginNode());
                }
            }
            // Hands the download nodes to the dependant-plugin suggestion, using the headless
            // enabler.
            PluginManagerMain.suggestToEnableInstalledDependantPlugins(PluginEnabler.HEADLESS, nodes);
            // A no-op callback, given to the download and run directly when nothing needs
            // downloading.
            final Runnable notifyRunnable = () -> {};
            PluginEnabler.HEADLESS.enable(pluginsToEnable);
            if (!nodes.isEmpty()) {
                try {
                    // Downloads the queued nodes in a non-modal state, with myCustomPlugins as the
                    // custom plugin list; an IOException is logged rather than thrown.
                    PluginManagerMain
                            .downloadPlugins(nodes, myCustomPlugins, true, notifyRunnable, PluginEnabler.HEADLESS,
                                    ModalityState.nonModal(), null);
                } catch (IOException e) {
                    LoggerFactory.getLogger(InstallPluginScript.class).error("ERROR", e);
                }
            }
            else if (!pluginsToEnable.isEmpty()) {
                notifyRunnable.run();
            }
        }
    }
}
