/*
 * Gives one Vaadin inheritance frame its constants: the supertype's fully qualified name, a role
 * key, a title, an icon and a group. All methods return literals and the class keeps no state.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement Vaadin's I18NProvider.
 */
public class I18NProviderImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "com.vaadin.flow.i18n.I18NProvider";
    }

    @Override
    public String role() {
        return "VAADIN/I18NProviderImplementation";
    }

    /**
     * The simple supertype name followed by impl. This follows the title form of every inheritance
     * frame in the package.
     */
    @ConfigTitle
    @Override
    public String title() {
        return "I18NProvider impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Vaadin";
    }
}
