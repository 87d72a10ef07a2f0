/*
 * Describes the Allure.tms Java call as a stack frame, supplying its qualified method name, its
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
 * Allure.tms call
 */
public class TMSCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        // The method part is lowercase tms, matching the static method on io.qameta.allure.Allure
        // rather than the class name TMSCall.
        return "io.qameta.allure.Allure.tms";
    }

    @Override
    public String role() {
        // Uses the ALLURE prefix with a method-style suffix, the same scheme as the other call
        // frames here.
        return "ALLURE/TMSMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Allure.tms call";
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
