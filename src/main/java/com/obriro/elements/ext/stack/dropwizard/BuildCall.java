/*
 * Configures the inherited Java call frame for calls to the method
 * io.dropwizard.jdbi3.JdbiFactory.build, with the statement icon, a settings title and the
 * Dropwizard group.
 */
package com.obriro.elements.ext.stack.dropwizard;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class BuildCall extends AbstractJavaCallFrame {
    /**
     * The method is given as its declaring class's qualified name followed by the method name,
     * with no parameter list.
     */
    @Override
    public String method() {
        return "io.dropwizard.jdbi3.JdbiFactory.build";
    }

    @Override
    public String role() {
        return "DROPWIZARD/BuildMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JdbiFactory.build call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Dropwizard";
    }


}
