/*
 * Provides the method-annotation frame with constants: the annotation's fully qualified name, a
 * role key, and a title, icon and group marked for configuration. Holding no fields, it imposes no
 * call order.
 */
package com.obriro.elements.ext.stack.jms;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with javax.jms.JMSSessionMode.
 */
public class JMSSessionModeMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * Matches the string in JMSSessionModeFieldAnnotation, so only role, title and icon separate
     * the two.
     */
    @Override
    public String annotation() {
        return "javax.jms.JMSSessionMode";
    }

    /**
     * The role repeats the class's simple name after "JMS/" and, unlike the annotation string, is
     * unique to this class.
     */
    @Override
    public String role() {
        return "JMS/JMSSessionModeMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@JMSSessionMode method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "JMS (JSR 368)";
    }
}
