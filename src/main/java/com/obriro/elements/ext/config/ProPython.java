/*
 * Defines the Python PRO profile. It combines Basic's clear-then-select step, display data, a
 * will-apply flag, the version names it lists, and a plugin set that adds GIGA_Python_PRO and
 * GIGA_All_PRO to the four groups CommunityPython unions. Its index is 4, the highest value among
 * these profiles.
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

public class ProPython extends Basic implements IdeaConfigProfile, PluginConfigProfile {

    /**
     * Per-instance flag behind setWillApply and getWillApply; it is false until set.
     */
    @BooleanConfig
    private boolean willApply;

    @Override
    public String tip() {
        return "Enable only plugins to help in Python development. Disable others";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Python developer PRO";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.GIGA_IDE;
    }

    @Override
    public String description() {
        return "All available python development plugins";
    }

    @Override
    public int index() {
        return 4;
    }


    @Override
    public String styled() {
        // Formats the label with h2 and html only; no suffix is appended.
        return Formats.html(Formats.h2(Formats.plain("Python development PRO")));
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

        // Collects the six groups into a new HashSet on each call. IDs shared between groups are
        // kept once, and callers may modify the result without affecting Plugins.
        Set<String> plugins = new HashSet<>();
        plugins.addAll(Plugins.GIGA_ALL);
        plugins.addAll(Plugins.GIGA_Python_OSS);
        plugins.addAll(Plugins.GIGA_All_OSS);
        plugins.addAll(Plugins.GIGA_Python_PRO);
        plugins.addAll(Plugins.GIGA_All_PRO);
        plugins.addAll(Plugins.OTHER);
        return plugins;
    }
}
