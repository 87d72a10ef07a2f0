/*
 * Defines the base config profile: its profile step hands the whole collection to clearConfigs,
 * and it returns fixed display values (title, tip, the Tools group, an empty description, index 0
 * and an empty icon). Basic extends it, and through Basic so does every other profile in this
 * package.
 */
package com.obriro.elements.ext.config;

import com.obriro.elements.service.config.AbstractConfigProfile;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import java.util.Collection;

import javax.swing.Icon;

public class Clear extends AbstractConfigProfile {

    protected final static String TITLE = "Clear all";
    protected final static String TIP = "Clear all configs";

    @Override
    public String tip() {
        return TIP;
    }

    @Override
    public String group() {
        return "Tools";
    }

    @Override
    public String description() {
        return "";
    }

    @Override
    public int index() {
        return 0;
    }

    @Override
    public void profile(Collection co) {
        clearConfigs(co);

    }

    @Override
    @ConfigTitle
    public String title() {
        return TITLE;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.EMPTY;
    }


}
