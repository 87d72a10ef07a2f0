/*
 * Marks calls to io.qameta.allure.Allure.parameter as a Config solution on the Java call solution
 * base; every override returns a constant, so instances hold no state and can be asked in any
 * order.
 */
package com.obriro.elements.ext.stack.config;

import com.obriro.elements.ext.stack.AbstractJavaCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IConfig;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AllureParameterCall extends AbstractJavaCallSolution implements IConfig {
    @Override
    public String method() {
        return "io.qameta.allure.Allure.parameter";
    }

    @Override
    public String role() {
        // The part before the slash equals the value of group(), "Config".
        return "Config/ParameterMethod";
    }



    @ConfigTitle
    @Override
    public String title() {
        return "Allure.parameter call";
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
