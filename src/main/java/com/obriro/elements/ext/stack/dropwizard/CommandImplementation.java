/*
 * Supplies the inherited implementation frame with the Dropwizard type io.dropwizard.cli.Command,
 * along with the role key, title, type icon and group shown for it.
 */
package com.obriro.elements.ext.stack.dropwizard;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class CommandImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "io.dropwizard.cli.Command";
    }

    @Override
    public String role() {
        return "DROPWIZARD/CommandImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Command impl";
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
