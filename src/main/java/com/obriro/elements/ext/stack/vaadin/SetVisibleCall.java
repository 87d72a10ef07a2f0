/*
 * Constant-valued AbstractJavaCallFrame for Component.setVisible: the method name qualified by
 * package and type, a role key, and the title, icon and group under the Config annotations.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Vaadin's Component.setVisible.
 */
public class SetVisibleCall extends AbstractJavaCallFrame {
    /**
     * Named on Component itself, rather than on a subtype such as the TextField that SetLabelCall
     * names.
     */
    @Override
    public String method() {
        return "com.vaadin.flow.component.Component.setVisible";
    }

    @Override
    public String role() {
        return "VAADIN/SetVisibleMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Component.setVisible call";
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
