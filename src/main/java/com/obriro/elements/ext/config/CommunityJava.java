/*
 * Defines the Java Community profile, which inherits Basic's clear-then-select step and supplies
 * display data plus a per-instance will-apply flag. Unlike its sibling profiles, it implements
 * only IdeaConfigProfile and declares no plugins(), versions() or styled(), so it carries no
 * plugin set of its own.
 */
package com.obriro.elements.ext.config;

import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.config.IdeaConfigProfile;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class CommunityJava extends Basic implements IdeaConfigProfile {

    @BooleanConfig
    private boolean willApply;

    @Override
    public String tip() {
        return "Enable only plugins to help in Java development. Disable others";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Java Community";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.GIGA_IDE;
    }

    @Override
    public String description() {
        return "On configs";
    }

    @Override
    public int index() {
        return 0;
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

}
