/*
 * Describes the Allure.suite Java call as a stack frame, supplying its qualified method name, its
 * role and constant title, icon and group values marked by the config annotations.
 */
package com.obriro.elements.ext.stack.allure;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Allure.suite call
 */
public class SuiteCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        // The class, io.qameta.allure.Allure, and the method, suite, are joined with a dot into
        // one qualified name.
        return "io.qameta.allure.Allure.suite";
    }

    @Override
    public String role() {
        // The role follows the ALLURE prefix pattern and must stay distinct from the role of every
        // other frame in this package.
        return "ALLURE/SuiteMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Allure.suite call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Allure";
    }
}
