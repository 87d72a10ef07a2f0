/*
 * Provides constant values for one Vaadin inheritance frame: the fully qualified supertype name, a
 * role key, a short title, an icon and a group. Each method returns a literal, so nothing is
 * computed or stored.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement Vaadin's SessionDestroyListener.
 */
public class SessionDestroyListenerImplementation extends AbstractUATInheritImplFrame {
    /**
     * The supertype is given with its full package path. The title shortens it to the simple name
     * followed by impl.
     */
    @Override
    public String inheritImpl() {
        return "com.vaadin.flow.server.SessionDestroyListener";
    }

    @Override
    public String role() {
        return "VAADIN/SessionDestroyListenerImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "SessionDestroyListener impl";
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
