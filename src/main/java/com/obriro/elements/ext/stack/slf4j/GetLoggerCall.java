/*
 * Describes a Java call element for the static SLF4J factory method that obtains a logger. It
 * returns a fixed qualified method name, role key, title, icon and group.
 */
package com.obriro.elements.ext.stack.slf4j;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class GetLoggerCall extends AbstractJavaCallFrame {

    /**
     * Names the method on the factory class rather than on Logger, so the qualified name starts
     * with LoggerFactory.
     */
    @Override
    public String method() {
        return "org.slf4j.LoggerFactory.getLogger";
    }

    @Override
    public String role() {
        return "SLF4J/GetLoggerMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "LoggerFactor.getLogger call";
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
