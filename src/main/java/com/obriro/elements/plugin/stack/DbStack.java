/*
 * Defines the database plugin group: a localized title, its icon, a fixed index of 4 and three
 * plugin IDs. Every ID it lists is neutral and none is useful, and it opts out of recommendations,
 * so the project's contents never change how these plugins are classified.
 */
package com.obriro.elements.plugin.stack;

import com.obriro.elements.plugin.AbstractStack;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.utils.Messages;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.project.Project;

import java.util.Set;

import javax.swing.Icon;

public class DbStack extends AbstractStack {

    public DbStack(Project project) {
        super(project);
    }

    @Override
    public String title() {
        return Messages.m("plugin.profile.db");
    }

    @Override
    public Icon icon() {
        return Icons.DB_PROFILE;
    }

    @Override
    public int index() {
        return 4;
    }

    @Override
    public boolean canHaveRecommendations() {
        return false;
    }

    @Override
    protected Set<String> available() {
        return Set.of(
                "com.obriro.sql",
                "com.obriro.database",
                "epoch.DBN"
        );
    }

    @Override
    protected boolean neutral(IdeaPluginDescriptor plugin, Project project) {
        // These cases match available() exactly; an ID added there but not here would be neither
        // neutral nor useful.
        return switch (plugin.getPluginId().getIdString()) {
            case "com.obriro.sql", "com.obriro.database", "epoch.DBN" -> true;
            default -> false;
        };
    }

    @Override
    protected boolean useful(IdeaPluginDescriptor plugin, Project project) {
        return false;
    }
}
