/*
 * Describes a Java call element for one SLF4J fluent event-builder method. It pairs the fully
 * qualified method name with a role key and with the title, icon and group shown for it. Every
 * method returns a constant.
 */
package com.obriro.elements.ext.stack.slf4j;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AddArgumentCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        return "org.slf4j.spi.LoggingEventBuilder.addArgument";
    }

    /**
     * Role keys in this group share the SLF4J/ prefix followed by the capitalised method name and
     * the word Method.
     */
    @Override
    public String role() {
        return "SLF4J/AddArgumentMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "LoggingEventBuilder.addArgument";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Slf4J";
    }
}
