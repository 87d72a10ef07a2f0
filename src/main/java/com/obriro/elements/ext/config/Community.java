/*
 * Defines the Community profile. It inherits Basic's clear-then-select step and adds display data,
 * a will-apply flag, the version names it lists and a fixed set of four plugin IDs. The flag is a
 * plain field marked @BooleanConfig that the setter and getter read and write, so each instance
 * holds its own value.
 */
package com.obriro.elements.ext.config;

import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.config.IdeaConfigProfile;
import com.obriro.elements.service.config.PluginConfigProfile;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.Set;

import javax.swing.Icon;

public class Community extends Basic implements IdeaConfigProfile, PluginConfigProfile {

    @BooleanConfig
    private boolean willApply;

    @Override
    public String tip() {
        return "Only platform plugins and monitoring tools are activated";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Community";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.GIGA_IDE;
    }

    @Override
    public String description() {
        return "Off all except Monitoring, Toggle, Elements";
    }

    @Override
    public int index() {
        return 0;
    }

    @Override
    public String styled() {
        // Joins the plain label and the suffix with one space, then wraps the result in h2 and
        // then in html through the Formats helpers.
        return Formats.html(Formats.h2(Formats.plain("JB Idea/PyCharm") + " " + Formats.suffix("Community")));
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
        // Set.of gives an unmodifiable set, so callers cannot add IDs to this fixed list or remove
        // them from it.
        return Set.of("com.obriro.monitoring", "com.obriro.toggle", "com.obriro.elements", "PythonCore");
    }
}
