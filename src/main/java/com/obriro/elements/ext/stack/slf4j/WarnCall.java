/*
 * Describes calls to SLF4J's Logger.warn as a Java call frame by giving AbstractJavaCallFrame the
 * qualified method name and the role "SLF4J/WarnMethod". It also supplies the title, icon and
 * group that are marked for configuration.
 */
package com.obriro.elements.ext.stack.slf4j;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class WarnCall extends AbstractJavaCallFrame {
    /**
     * The class and the method are joined with a dot, with no parameter list.
     */
    @Override
    public String method() {
        return "org.slf4j.Logger.warn";
    }

    @Override
    public String role() {
        return "SLF4J/WarnMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Logger.warn call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    /**
     * TraceCall returns the same group string.
     */
    @ConfigGroup
    @Override
    public String group() {
        return "Slf4J";
    }
}
