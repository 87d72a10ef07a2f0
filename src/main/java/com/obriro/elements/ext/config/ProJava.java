/*
 * Defines the Java PRO profile. It combines Basic's clear-then-select step, display data, a
 * will-apply flag, the version names it lists, and a plugin set that adds GIGA_JAVA_OSS and
 * GIGA_JAVA_PRO to the shared groups. Its tip text matches CommunityJava's, so title, description
 * and styled text are what tell the two apart.
 */
package com.obriro.elements.ext.config;

import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.config.IdeaConfigProfile;
import com.obriro.elements.service.config.PluginConfigProfile;
import com.obriro.elements.service.config.Plugins;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;

public class ProJava extends Basic implements IdeaConfigProfile, PluginConfigProfile {

    /**
     * Per-instance flag backing setWillApply and getWillApply; it starts false.
     */
    @BooleanConfig
    private boolean willApply;

    @Override
    public String tip() {
        return "Enable only plugins to help in Java development. Disable others";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Java developer PRO";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.GIGA_IDE;
    }

    @Override
    public String description() {
        return "All available java development plugins";
    }

    @Override
    public int index() {
        return 3;
    }

    @Override
    public String styled() {
        // Wraps only a plain label, with no suffix, unlike the styled text of the Community
        // profiles.
        return Formats.html(Formats.h2(Formats.plain("Java development PRO")));
    }
    
    @Override
    @ConfigGroup
    public String group() {
        return "Tools";
    }

    @Override
    public void setWillApply(boolean willApply) {
        this.willApply = willApply;
    }

    @Override
    public boolean getWillApply() {
        return willApply;
    }

    @Override
    public Set<String> versions() {
        return Set.of("Community", "Back", "Pro");
    }

    @Override
    public Set<String> plugins() {
        // Builds a fresh mutable set on each call: the six Plugins groups are added in turn and
        // duplicate IDs collapse. The result is their union, and none of the groups is changed.
        Set<String> plugins = new HashSet<>();
        plugins.addAll(Plugins.GIGA_ALL);
        plugins.addAll(Plugins.GIGA_JAVA_OSS);
        plugins.addAll(Plugins.GIGA_All_OSS);
        plugins.addAll(Plugins.GIGA_JAVA_PRO);
        plugins.addAll(Plugins.GIGA_All_PRO);
        plugins.addAll(Plugins.OTHER);
        return plugins;
    }
}
