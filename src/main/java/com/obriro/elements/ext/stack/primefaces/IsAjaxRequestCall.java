/*
 * Call frame for PrimeFaces.isAjaxRequest, returning a fixed method path, role, title, icon and
 * group for the AbstractJavaCallFrame base class.
 */
package com.obriro.elements.ext.stack.primefaces;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class IsAjaxRequestCall extends AbstractJavaCallFrame {
    /**
     * Fully qualified class path followed by the method name, joined with a dot.
     */
    @Override
    public String method() {
        return "org.primefaces.PrimeFaces.isAjaxRequest";
    }

    @Override
    public String role() {
        return "PRIMEFACES/IsAjaxRequestMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "PrimeFaces.isAjaxRequest call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    /**
     * Group name PrimeFaces, identical across this package's frames, so they share one group
     * value.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "PrimeFaces";
    }
}
