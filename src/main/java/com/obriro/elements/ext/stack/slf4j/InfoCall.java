/*
 * Describes a Java call element for the classic info logging method on the SLF4J Logger. It
 * returns a fixed qualified method name, role key, title, icon and group.
 */
package com.obriro.elements.ext.stack.slf4j;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class InfoCall extends AbstractJavaCallFrame {

    /**
     * The qualified name carries no parameter list, only the declaring type and the method name.
     */
    @Override
    public String method() {
        return "org.slf4j.Logger.info";
    }

    @Override
    public String role() {
        return "SLF4J/InfoMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Logger.info call";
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
