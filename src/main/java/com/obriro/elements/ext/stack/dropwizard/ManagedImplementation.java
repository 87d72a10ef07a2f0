/*
 * Configures the inherited implementation frame for the Dropwizard type
 * io.dropwizard.lifecycle.Managed, along with its role key, settings title, type icon and group.
 */
package com.obriro.elements.ext.stack.dropwizard;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ManagedImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "io.dropwizard.lifecycle.Managed";
    }

    @Override
    public String role() {
        return "DROPWIZARD/ManagedImplementation";
    }

    /**
     * The title follows the pattern of the other implementation elements: the simple type name
     * followed by "impl".
     */
    @Override
    @ConfigTitle
    public String title() {
        return "Managed impl";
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
