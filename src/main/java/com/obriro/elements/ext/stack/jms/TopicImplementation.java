/*
 * Provides the inherit/implement frame with constants: the fully qualified supertype name, a role
 * key, and a title, icon and group marked for configuration. Without state, call order is free.
 */
package com.obriro.elements.ext.stack.jms;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes that extend or implement javax.jms.Topic.
 */
public class TopicImplementation extends AbstractUATInheritImplFrame {

    /**
     * Stored as a string, so this class compiles without javax.jms types.
     */
    @Override
    public String inheritImpl() {
        return "javax.jms.Topic";
    }

    @Override
    public String role() {
        return "JMS/TopicImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Topic impl";
    }

    /**
     * TYPE_ALL is the icon every supertype-based element in this package returns.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "JMS (JSR 368)";
    }
}
