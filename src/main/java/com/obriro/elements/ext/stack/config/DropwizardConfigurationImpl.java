/*
 * Marks types that inherit from io.dropwizard.Configuration as a Config solution, building on the
 * inheritance-based base class; each override returns a fixed value, so the class keeps no state.
 */
package com.obriro.elements.ext.stack.config;

import com.obriro.elements.ext.stack.AbstractUATInheritImplSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IConfig;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DropwizardConfigurationImpl extends AbstractUATInheritImplSolution implements IConfig {
    @Override
    public String inheritImpl() {
        return "io.dropwizard.Configuration";
    }

    @Override
    public String role() {
        return "Config/ConfigurationImplementation";
    }


    @ConfigTitle
    @Override
    public String title() {
        return "Configuration impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // Uses TYPE_ALL, as every inheritance and annotation solution here does, while the call
        // solutions use STATEMENT_ALL.
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Config";
    }
}
