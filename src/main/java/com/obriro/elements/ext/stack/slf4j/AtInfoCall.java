/*
 * Describes a Java call element for the Logger method that starts an info-level fluent event. It
 * exposes a fixed qualified method name, role key, title, icon and group.
 */
package com.obriro.elements.ext.stack.slf4j;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AtInfoCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        return "org.slf4j.Logger.atInfo";
    }

    /**
     * Role key follows the SLF4J/ prefix, the capitalised method name, then Method.
     */
    @Override
    public String role() {
        return "SLF4J/AtInfoMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Logger.atInfo call";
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
