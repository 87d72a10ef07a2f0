/*
 * Defines the Python Community profile. It combines Basic's clear-then-select step, display data,
 * a will-apply flag, the version names it lists, and a plugin set built as the union of four
 * Plugins groups. Its index is 2, a value between Community's 0 and ProJava's 3.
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

public class CommunityPython extends Basic implements IdeaConfigProfile, PluginConfigProfile {

    @BooleanConfig
    private boolean willApply;

    @Override
    public String tip() {
        return "Enable only plugins to help in Python development. Disable others";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Python Community";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.GIGA_IDE;
    }

    @Override
    public String description() {
        return "Pycharm community plugins, Monitoring, Toggle, Elements, Endpoint, TMS, Database navigator";
    }

    @Override
    public int index() {
        return 2;
    }


    @Override
    public String styled() {
        // Same shape as Community's styled text: plain label, one space and the suffix, wrapped by
        // h2 and then html.
        return Formats.html(Formats.h2(Formats.plain("Python development") + " " + Formats.suffix("Community")));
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
        // Unmodifiable set from Set.of; every profile here that declares versions() returns these
        // same three names.
        return Set.of("Community", "Back", "Pro");
    }

    @Override
    public Set<String> plugins() {

        // Builds a fresh mutable HashSet on each call, so callers may change the result without
        // touching the Plugins groups. An ID found in several groups appears once.
        Set<String> plugins = new HashSet<>();
        plugins.addAll(Plugins.GIGA_ALL);
        plugins.addAll(Plugins.GIGA_Python_OSS);
        plugins.addAll(Plugins.GIGA_All_OSS);
        plugins.addAll(Plugins.OTHER);
        return plugins;
    }
}
