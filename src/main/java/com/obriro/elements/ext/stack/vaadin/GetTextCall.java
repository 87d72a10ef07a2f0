/*
 * Configures a call marker for Element.getText through fixed strings and a fixed icon; no state is
 * held.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Vaadin's Element.getText.
 */
public class GetTextCall extends AbstractJavaCallFrame {
    /**
     * Another Element method in com.vaadin.flow.dom; only the method part differs from
     * GetStyleCall.
     */
    @Override
    public String method() {
        return "com.vaadin.flow.dom.Element.getText";
    }

    /**
     * The role ends in Method.
     */
    @Override
    public String role() {
        return "VAADIN/GetTextMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Element.getText call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    /**
     * The same Vaadin group string as every other class in this package.
     */
    @ConfigGroup
    @Override
    public String group() {
        return "Vaadin";
    }
}
