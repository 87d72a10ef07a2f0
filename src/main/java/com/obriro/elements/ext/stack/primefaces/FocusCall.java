/*
 * Call frame for PrimeFaces.focus; each method returns a constant for the AbstractJavaCallFrame
 * base class, so instances hold no state.
 */
package com.obriro.elements.ext.stack.primefaces;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class FocusCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        return "org.primefaces.PrimeFaces.focus";
    }

    /**
     * Role key; the part after the slash differs per frame, while the PRIMEFACES prefix is shared.
     */
    @Override
    public String role() {
        return "PRIMEFACES/FocusMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "PrimeFaces.focus call";
    }

    /**
     * STATEMENT_ALL icon, the same one each call frame in this package returns.
     */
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
