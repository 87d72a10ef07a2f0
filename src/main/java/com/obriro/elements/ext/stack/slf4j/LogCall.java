/*
 * Describes a Java call element for the event-builder method that emits a fluent SLF4J log event.
 * It returns a fixed qualified method name, role key, title, icon and group.
 */
package com.obriro.elements.ext.stack.slf4j;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LogCall extends AbstractJavaCallFrame {
    /**
     * Qualified on the spi event-builder type, not on Logger, since log here is the builder's own
     * method.
     */
    @Override
    public String method() {
        return "org.slf4j.spi.LoggingEventBuilder.log";
    }

    @Override
    public String role() {
        return "SLF4J/LogMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "LoggingEventBuilder.log call";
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
