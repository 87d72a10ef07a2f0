/*
 * Configures the inherited implementation frame for io.dropwizard.logging.filter.FilterFactory,
 * with a role key, settings title, type icon and the Dropwizard group.
 */
package com.obriro.elements.ext.stack.dropwizard;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class FilterFactoryImplementation extends AbstractUATInheritImplFrame {
    /**
     * The only implementation element here whose type comes from the logging filter package; the
     * others use the root, auth, cli, lifecycle and servlets tasks packages.
     */
    @Override
    public String inheritImpl() {
        return "io.dropwizard.logging.filter.FilterFactory";
    }

    @Override
    public String role() {
        return "DROPWIZARD/FilterFactoryImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "FilterFactory impl";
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
