/*
 * Describes a call frame for PrimeFaces.executeScript; each override returns a constant method
 * path, role, title, icon or group, so nothing is computed or stored.
 */
package com.obriro.elements.ext.stack.primefaces;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ExecuteScriptCall extends AbstractJavaCallFrame {
    /**
     * Target written as the fully qualified class path plus the method name, separated by a dot.
     */
    @Override
    public String method() {
        return "org.primefaces.PrimeFaces.executeScript";
    }

    @Override
    public String role() {
        return "PRIMEFACES/ExecuteScriptMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "PrimeFaces.executeScript call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "PrimeFaces";
    }
}
