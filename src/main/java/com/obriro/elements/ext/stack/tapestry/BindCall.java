/*
 * Supplies its Java-call base with a constant method target, role key, and title, icon and group
 * tagged for configuration; no state is kept.
 */
package com.obriro.elements.ext.stack.tapestry;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Tapestry's ServiceBinder.bind.
 */
public class BindCall extends AbstractJavaCallFrame {
    /**
     * The target carries only owner type and method name, with no parameter types.
     */
    @Override
    public String method() {
        return "org.apache.tapestry5.ioc.ServiceBinder.bind";
    }

    /**
     * Unlike the class name, the role ends in Method, the same suffix the other call frames use.
     */
    @Override
    public String role() {
        return "TAPESTRY/BindMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "ServiceBinder.bind call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Tapestry";
    }
}
