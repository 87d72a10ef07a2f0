/*
 * Describes a Java call element for the SLF4J event-builder method that attaches a marker. It
 * gives a fixed qualified method name, role key, title, icon and group, all returned as literals.
 */
package com.obriro.elements.ext.stack.slf4j;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AddMarkerCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        return "org.slf4j.spi.LoggingEventBuilder.addMarker";
    }

    /**
     * Role key built as the SLF4J/ prefix plus the capitalised method name plus Method.
     */
    @Override
    public String role() {
        return "SLF4J/AddMarkerMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "LoggingEventBuilder.addMarker call";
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
