/*
 * Constant-only subclass of AbstractJavaCallFrame for Element.setProperty: the method name with
 * its package, a role key, and the title, icon and group under the Config annotations.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Vaadin's Element.setProperty.
 */
public class SetPropertyCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        return "com.vaadin.flow.dom.Element.setProperty";
    }

    /**
     * SetTextCall and SynchronizePropertyCall name other methods of the same Element type, each
     * under its own key.
     */
    @Override
    public String role() {
        return "VAADIN/SetPropertyMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Element.setProperty call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Vaadin";
    }
}
