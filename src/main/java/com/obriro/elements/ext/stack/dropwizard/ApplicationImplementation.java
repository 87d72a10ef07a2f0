/*
 * Configures the inherited implementation frame for the Dropwizard type io.dropwizard.Application,
 * with a role key, settings title, type icon and the Dropwizard group.
 */
package com.obriro.elements.ext.stack.dropwizard;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ApplicationImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "io.dropwizard.Application";
    }

    /**
     * Role keys in this package take the form DROPWIZARD/ followed by the class name; the one
     * exception is BuildCall, whose key is DROPWIZARD/BuildMethod.
     */
    @Override
    public String role() {
        return "DROPWIZARD/ApplicationImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Application impl";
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
