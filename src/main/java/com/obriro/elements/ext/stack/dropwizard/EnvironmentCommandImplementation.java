/*
 * Points the inherited implementation frame at io.dropwizard.cli.EnvironmentCommand and gives it a
 * role key, settings title, type icon and the Dropwizard group.
 */
package com.obriro.elements.ext.stack.dropwizard;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class EnvironmentCommandImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "io.dropwizard.cli.EnvironmentCommand";
    }

    /**
     * The role key is DROPWIZARD/ plus the class name, which keeps it apart from the Command and
     * ConfiguredCommand elements of the same cli package.
     */
    @Override
    public String role() {
        return "DROPWIZARD/EnvironmentCommandImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "EnvironmentCommand impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Dropwizard";
    }
}
