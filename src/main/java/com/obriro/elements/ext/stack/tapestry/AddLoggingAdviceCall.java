/*
 * Returns fixed values so the inherited call frame can target LoggingAdvisor.addLoggingAdvice, a
 * method on a type in Tapestry's ioc.services package. Role, title, icon and group are constants
 * like in every other call frame.
 */
package com.obriro.elements.ext.stack.tapestry;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Tapestry's LoggingAdvisor.addLoggingAdvice.
 */
public class AddLoggingAdviceCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        // Owner is under ioc.services, not ioc, unlike RegistryBuilder.
        return "org.apache.tapestry5.ioc.services.LoggingAdvisor.addLoggingAdvice";
    }

    @Override
    public String role() {
        // Key ends in Method though the class name ends in Call.
        return "TAPESTRY/AddLoggingAdviceMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "LoggingAdvisor.addLoggingAdvice call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // Statement icon is shared by all call frames.
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Tapestry";
    }
}
