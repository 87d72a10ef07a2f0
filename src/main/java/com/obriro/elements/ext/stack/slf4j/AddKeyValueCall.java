/*
 * Describes a Java call element for one SLF4J event-builder method that attaches a key-value pair.
 * It supplies a fixed qualified method name, role key, title, icon and group, each returned as a
 * literal.
 */
package com.obriro.elements.ext.stack.slf4j;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AddKeyValueCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        return "org.slf4j.spi.LoggingEventBuilder.addKeyValue";
    }

    /**
     * Follows the SLF4J/ prefix pattern, with the method name capitalised and Method appended.
     */
    @Override
    public String role() {
        return "SLF4J/AddKeyValueMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "LoggingEventBuilder.addKeyValue call";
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
