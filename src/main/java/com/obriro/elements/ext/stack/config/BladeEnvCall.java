/*
 * Marks calls to com.blade.Blade.env as a Config solution; each override returns a fixed value,
 * and the title, icon and group methods are tagged by the config annotations.
 */
package com.obriro.elements.ext.stack.config;

import com.obriro.elements.ext.stack.AbstractJavaCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IConfig;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class BladeEnvCall extends AbstractJavaCallSolution implements IConfig {
    @Override
    public String method() {
        return "com.blade.Blade.env";
    }

    @Override
    public String role() {
        // The prefix before the slash matches group(), "Config".
        return "Config/EnvMethod";
    }


    @ConfigTitle
    @Override
    public String title() {
        return "Blade.env call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Config";
    }
}
