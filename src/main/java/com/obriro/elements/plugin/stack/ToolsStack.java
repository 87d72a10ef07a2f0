/*
 * Describes the tools profile. Every plugin it offers is neutral and none is useful, and
 * recommendations are switched off.
 */
package com.obriro.elements.plugin.stack;

import com.obriro.elements.plugin.AbstractStack;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.utils.Messages;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.project.Project;

import java.util.Set;

import javax.swing.Icon;

public class ToolsStack extends AbstractStack {

    public ToolsStack(Project project) {
        super(project);
    }

    @Override
    public String title() {
        return Messages.m("plugin.profile.tools");
    }

    @Override
    public Icon icon() {
        return Icons.TOOL_PROFILE;
    }

    @Override
    public int index() {
        return 5;
    }

    @Override
    public boolean canHaveRecommendations() {
        // Overridden to false. The Python and debug stacks leave this to AbstractStack.
        return false;
    }

    @Override
    protected Set<String> available() {
        return Set.of(
                "com.obriro.tms",
                "com.obriro.endpoint",
                "epoch.docker",
                "com.obriro.tools.rfa");
    }

    @Override
    protected boolean neutral(IdeaPluginDescriptor plugin, Project project) {
        return switch (plugin.getPluginId().getIdString()) {
            // Lists the same four ids as available, so every offered tool is neutral. Any other id
            // falls to false.
            case "com.obriro.tms", "com.obriro.endpoint", "epoch.docker", "com.obriro.tools.rfa" -> {
                yield true;
            }
            default -> false;
        };
    }

    @Override
    protected boolean useful(IdeaPluginDescriptor plugin, Project project) {
        // Always false, so usefulness here never depends on the project's role report.
        return false;
    }
}
