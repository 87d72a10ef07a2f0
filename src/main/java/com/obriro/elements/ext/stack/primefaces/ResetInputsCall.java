/*
 * Call frame for PrimeFaces.resetInputs, giving the AbstractJavaCallFrame base class a constant
 * method path, role, title, icon and group.
 */
package com.obriro.elements.ext.stack.primefaces;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ResetInputsCall extends AbstractJavaCallFrame {
    /**
     * Target written as class path org.primefaces.PrimeFaces then the method name.
     */
    @Override
    public String method() {
        return "org.primefaces.PrimeFaces.resetInputs";
    }

    @Override
    public String role() {
        return "PRIMEFACES/ResetInputsMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "PrimeFaces.resetInputs call";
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
