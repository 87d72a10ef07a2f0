/*
 * Classifies installed plugins for one technology stack into what should be enabled or disabled
 * for a project. Subclasses supply the candidate plugin ids, a neutral test and a usefulness test.
 * The constructor runs init, which fills all, toEnable and toDisable and sorts each by name.
 * Callers then only read those lists through the accessors.
 */
package com.obriro.elements.plugin;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginDescriptor;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

@SuppressWarnings("UnstableApiUsage")
public abstract class AbstractStack {

    private final List<IdeaPluginDescriptor> all = new ArrayList<>();
    private final List<IdeaPluginDescriptor> toEnable = new ArrayList<>();
    private final List<IdeaPluginDescriptor> toDisable = new ArrayList<>();
    private final Project project;

    /**
     * init calls the subclass's available, neutral and useful from inside this constructor, before
     * subclass fields are initialised, so those overrides must not depend on subclass state.
     */
    public AbstractStack(Project project) {
        this.project = project;
        init(project);
    }

    public abstract String title();

    public abstract Icon icon();

    public abstract int index();

    public boolean canHaveRecommendations() {
        return true;
    }

    protected abstract Set<String> available();

    protected boolean neutral(IdeaPluginDescriptor plugin, Project project) {
        return false;
    }

    protected abstract boolean useful(IdeaPluginDescriptor plugin, Project project);

    public List<IdeaPluginDescriptor> all() {
        return all;
    }

    public List<IdeaPluginDescriptor> toEnable() {
        return toEnable;
    }

    public List<IdeaPluginDescriptor> toDisable() {
        return toDisable;
    }

    /**
     * The lists are never cleared, so calling init a second time appends duplicates.
     */
    public void init(Project project) {
        PluginManager.getInstance();
        List.of(PluginManager.getPlugins())
                .stream().filter(
                        p -> available().contains(p.getPluginId().getIdString())
                ).forEach(p -> {
                    all.add(p);
                    // Neutral plugins are listed in all but are never recommended for a change.
                    if (!neutral(p, project)) {
                        boolean enabled = p.isEnabled();
                        boolean useful = useful(p, project);
                        // Only a mismatch yields a recommendation: enabled but not useful goes to
                        // toDisable, disabled but useful goes to toEnable. Enabled and useful, or
                        // disabled and not useful, are left alone.
                        if (enabled && !useful) {
                            toDisable.add(p);
                        } else if (!enabled && useful) {
                            toEnable.add(p);
                        }
                    }
                });
        // Sorting by display name gives the editor and the notification a stable alphabetical
        // order.
        all.sort(Comparator.comparing(PluginDescriptor::getName));
        toEnable.sort(Comparator.comparing(PluginDescriptor::getName));
        toDisable.sort(Comparator.comparing(PluginDescriptor::getName));
    }

    public Project project() {
        return project;
    }

}
