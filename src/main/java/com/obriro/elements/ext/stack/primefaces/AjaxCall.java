/*
 * Describes a call frame for the PrimeFaces.ajax method, supplying the AbstractJavaCallFrame base
 * class with constant values and keeping no state.
 */
package com.obriro.elements.ext.stack.primefaces;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AjaxCall extends AbstractJavaCallFrame {
    /**
     * Fully qualified target: the class path org.primefaces.PrimeFaces, a dot, then the method
     * name.
     */
    @Override
    public String method() {
        return "org.primefaces.PrimeFaces.ajax";
    }

    /**
     * Role key, the PRIMEFACES prefix then a name ending in Method, the pattern the call frames
     * here share.
     */
    @Override
    public String role() {
        return "PRIMEFACES/AjaxMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "PrimeFaces.ajax call";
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
