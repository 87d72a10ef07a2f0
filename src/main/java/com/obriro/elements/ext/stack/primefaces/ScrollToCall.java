/*
 * Call frame for PrimeFaces.scrollTo; all overrides return literals, so the class keeps no state.
 */
package com.obriro.elements.ext.stack.primefaces;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ScrollToCall extends AbstractJavaCallFrame {
    /**
     * Fully qualified target, class path plus method name joined by a dot.
     */
    @Override
    public String method() {
        return "org.primefaces.PrimeFaces.scrollTo";
    }

    /**
     * Role key, the PRIMEFACES prefix then the per-method name.
     */
    @Override
    public String role() {
        return "PRIMEFACES/ScrollToMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "PrimeFaces.scrollTo call";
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
