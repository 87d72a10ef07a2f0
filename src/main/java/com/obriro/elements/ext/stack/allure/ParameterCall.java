/*
 * Describes one Allure call frame. AbstractJavaCallFrame works from the qualified method name that
 * method() returns, and this class adds the role, title, icon and Allure group.
 */
package com.obriro.elements.ext.stack.allure;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Allure's Allure.parameter.
 */
public class ParameterCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        return "io.qameta.allure.Allure.parameter";
    }

    @Override
    public String role() {
        return "ALLURE/ParameterMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Allure.parameter call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // STATEMENT_ALL, the icon shared by all Allure call frames.
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Allure";
    }
}
