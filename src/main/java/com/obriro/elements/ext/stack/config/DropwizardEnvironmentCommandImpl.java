/*
 * Marks types inheriting io.dropwizard.cli.EnvironmentCommand as a Config solution; all members
 * return constants, so the class is stateless and mirrors the ConfiguredCommand solution except
 * for its names.
 */
package com.obriro.elements.ext.stack.config;

import com.obriro.elements.ext.stack.AbstractUATInheritImplSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IConfig;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DropwizardEnvironmentCommandImpl extends AbstractUATInheritImplSolution implements IConfig {
    @Override
    public String inheritImpl() {
        return "io.dropwizard.cli.EnvironmentCommand";
    }

    @Override
    public String role() {
        return "Config/EnvironmentCommandImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        // The title shows only the simple name of the inherited class followed by "impl", whereas
        // inheritImpl() returns the fully qualified one.
        return "EnvironmentCommand impl";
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
