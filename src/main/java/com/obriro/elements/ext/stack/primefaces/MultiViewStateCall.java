/*
 * Call frame for PrimeFaces.multiViewState; like its siblings it only overrides accessors with
 * literals, so changing the frame means editing these returns.
 */
package com.obriro.elements.ext.stack.primefaces;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MultiViewStateCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        return "org.primefaces.PrimeFaces.multiViewState";
    }

    /**
     * Role key with the shared PRIMEFACES prefix and a per-method suffix.
     */
    @Override
    public String role() {
        return "PRIMEFACES/MultiViewStateMethod";
    }

    /**
     * Title built from the class name without package, the method name and the word call.
     */
    @Override
    @ConfigTitle
    public String title() {
        return "PrimeFaces.multiViewState call";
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
