/*
 * Supplies the method-annotation frame with constants only: the annotation's fully qualified name,
 * a role key, and a title, icon and group tagged for configuration. The class holds no fields, so
 * its accessors can be called in any order.
 */
package com.obriro.elements.ext.stack.jms;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with javax.jms.JMSConnectionFactory.
 */
public class JMSConnectionFactoryMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * The annotation name is a plain string, so compiling this class needs no javax.jms type on
     * the classpath.
     */
    @Override
    public String annotation() {
        return "javax.jms.JMSConnectionFactory";
    }

    /**
     * The role is "JMS/" plus this class's simple name, but as a literal it does not follow a
     * rename of the class.
     */
    @Override
    public String role() {
        return "JMS/JMSConnectionFactoryMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@JMSConnectionFactory method";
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
