/*
 * Gathers the enable and disable recommendations of every stack into one information notification.
 * The notification carries Apply and More actions. Apply widens the sets through plugin
 * dependencies, switches plugins on and off and restarts the IDE. More opens the full stack panel.
 * Both actions read the field sets filled by notify, so notify must run first.
 */
package com.obriro.elements.plugin;

import com.obriro.elements.utils.Messages;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationGroupManager;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.extensions.PluginDescriptor;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class PluginNotificator {

    private final Set<IdeaPluginDescriptor> toEnable = new HashSet<>();
    private final Set<IdeaPluginDescriptor> toDisable = new HashSet<>();
    private final Set<IdeaPluginDescriptor> all = new HashSet<>();

    /**
     * The sets are fields that are never cleared, so repeated calls on one instance accumulate.
     * HashSet merges a plugin that several stacks recommend.
     */
    public void notify(Project project) {
        Stacks.stacks(project).forEach(s -> {
            toEnable.addAll(s.toEnable());
            toDisable.addAll(s.toDisable());
            all.addAll(s.all());
        });

        // With nothing to change, no notification is shown.
        if (toEnable.isEmpty() && toDisable.isEmpty()) {
            return;
        }
        String text = "";
        // The text depends on which sets are non-empty: only enable, only disable, or both, with
        // the disable part first.
        if (!toEnable.isEmpty() && toDisable.isEmpty()) {
            text = Messages.m("plugin.profile.toEnable2") + " "
                    + names(toEnable);

        } else if (toEnable.isEmpty()) {
            text = Messages.m("plugin.profile.toDisable2") + " "
                    + names(toDisable);
        } else {
            text = Messages.m("plugin.profile.toDisable2") + " "
                    + names(toDisable) + " "
                    + Messages.m("plugin.profile.toEnable3") + " "
                    + names(toEnable);
        }
        Notification n = NotificationGroupManager.getInstance().
                getNotificationGroup("Plugin recommendations").
                createNotification(
                        text,
                        NotificationType.INFORMATION);
        n.addAction(new ApplyAction());
        n.addAction(new MoreAction());
        n.notify(project);
    }

    /**
     * Joins names alphabetically with ", "; for example {B, A} gives "A, B", and an empty set
     * gives "".
     */
    private String names(Set<IdeaPluginDescriptor> plugins) {
        ArrayList<IdeaPluginDescriptor> pl = new ArrayList<>(plugins);
        pl.sort(Comparator.comparing(PluginDescriptor::getName));
        StringBuilder sb = new StringBuilder();
        for (int pi = 0; pi < pl.size(); pi++) {
            IdeaPluginDescriptor pd = pl.get(pi);
            sb.append(pd.getName());
            if (pi < pl.size() - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    private class ApplyAction extends AnAction {

        public ApplyAction() {
            super(Messages.m("plugin.profile.editor.apply2"));
        }

        @Override
        public void actionPerformed(@NotNull AnActionEvent e) {
            if (e.getProject() == null) {
                return;
            }
            Set<IdeaPluginDescriptor> toDisable2 = new HashSet<>();
            // Adds every known plugin that directly depends on a plugin being disabled. This goes
            // one level deep only, and the search covers only plugins in all.
            toDisable.forEach(idp -> {
                String id = idp.getPluginId().getIdString();
                all.forEach(adp -> {
                    adp.getDependencies().forEach(adpd -> {
                        if (adpd.getPluginId().getIdString().equals(id)) {
                            toDisable2.add(adp);
                        }
                    });
                });
            });
            toDisable.addAll(toDisable2);

            Set<IdeaPluginDescriptor> toEnable2 = new HashSet<>();
            // Adds the direct dependencies of each plugin being enabled, but only those found
            // among the plugins in all.
            toEnable.forEach(idp -> {
                idp.getDependencies().forEach(idpd -> {
                    String id = idpd.getPluginId().getIdString();
                    all.forEach(adp -> {
                        if (adp.getPluginId().getIdString().equals(id)) {
                            toEnable2.add(adp);
                        }
                    });
                });
            });
            toEnable.addAll(toEnable2);
            // Every plugin in toEnable is collected and then removed from toDisable, so a plugin
            // in both sets ends up enabled.
            Set<IdeaPluginDescriptor> notDisable = new HashSet<>();
            toEnable.forEach(dp -> {
                if (toEnable.contains(dp)) {
                    notDisable.add(dp);
                }
            });
            notDisable.forEach(toDisable::remove);
            // Each plugin is marked on its descriptor and also through the plugin manager; the
            // restart below applies the changes.
            toEnable.forEach(d -> {
                d.setEnabled(true);
                PluginManager.getInstance().enablePlugin(d.getPluginId());
            });
            toDisable.forEach(d -> {
                d.setEnabled(false);
                PluginManagerCore.disablePlugin(d.getPluginId());
            });
            // Restarts the IDE right away, with no further prompt.
            ApplicationManager.getApplication().restart();
        }

        @Override
        public @NotNull ActionUpdateThread getActionUpdateThread() {
            // Both actions declare BGT as their action update thread.
            return ActionUpdateThread.BGT;
        }

    }

    private static class MoreAction extends AnAction {

        public MoreAction() {
            super(Messages.m("plugin.profile.editor.more2"));
        }

        @Override
        public void actionPerformed(@NotNull AnActionEvent e) {
            if (e.getProject() == null) {
                return;
            }
            // Opens the full plugin profile view for the event's project.
            ProjectStackPanel.show(e.getProject());
        }

        @Override
        public @NotNull ActionUpdateThread getActionUpdateThread() {
            return ActionUpdateThread.BGT;
        }

    }

}
