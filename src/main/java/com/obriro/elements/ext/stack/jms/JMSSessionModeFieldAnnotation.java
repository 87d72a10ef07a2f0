/*
 * Provides the field-annotation frame with constants: the annotation's fully qualified name, a
 * role key, and a title, icon and group marked for configuration. Without fields, the accessors
 * are independent of one another.
 */
package com.obriro.elements.ext.stack.jms;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for fields annotated with javax.jms.JMSSessionMode.
 */
public class JMSSessionModeFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    /**
     * JMSSessionModeMethodAnnotation uses the same annotation string; the role and icon
     * distinguish them.
     */
    @Override
    public String annotation() {
        return "javax.jms.JMSSessionMode";
    }

    @Override
    public String role() {
        return "JMS/JMSSessionModeFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@JMSSessionMode field";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.PROPERTY;
    }

    /**
     * This group literal is repeated in every class of the package and must match across them.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "JMS (JSR 368)";
    }
}
