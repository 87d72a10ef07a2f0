/*
 * Marks types inheriting io.dropwizard.cli.ConfiguredCommand as a Config solution; it differs from
 * the Configuration and EnvironmentCommand solutions only in the inherited name, role and title it
 * returns.
 */
package com.obriro.elements.ext.stack.config;

import com.obriro.elements.ext.stack.AbstractUATInheritImplSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IConfig;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DropwizardConfiguredCommandImpl extends AbstractUATInheritImplSolution implements IConfig {
    @Override
    public String inheritImpl() {
        return "io.dropwizard.cli.ConfiguredCommand";
    }

    @Override
    public String role() {
        // This role differs from the roles of the other two Dropwizard solutions, while group()
        // returns the same "Config" for all three.
        return "Config/ConfiguredCommandImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "ConfiguredCommand impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Config";
    }
}
