/*
 * Extends AbstractUATInheritImplFrame and answers with constants: the qualified supertype in
 * inheritImpl, a role key ending in Implementation, and the title, icon and group under the Config
 * annotations.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement Vaadin's SystemMessagesProvider.
 */
public class SystemMessagesProviderImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "com.vaadin.flow.server.SystemMessagesProvider";
    }

    @Override
    public String role() {
        return "VAADIN/SystemMessagesProviderImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "SystemMessagesProvider impl";
    }

    /**
     * Type icon, shared with the class-annotation frames, since this frame marks classes rather
     * than calls.
     */
    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    /**
     * Group "Vaadin", shared by all frames here.
     */
    @ConfigGroup
    @Override
    public String group() {
        return "Vaadin";
    }
}
