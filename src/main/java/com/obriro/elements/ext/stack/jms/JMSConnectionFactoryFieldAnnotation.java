/*
 * Feeds the field-annotation frame the javax.jms.JMSConnectionFactory name and constant labels,
 * making it the one field-level element in the document.
 */
package com.obriro.elements.ext.stack.jms;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for fields annotated with javax.jms.JMSConnectionFactory.
 */
public class JMSConnectionFactoryFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    /**
     * Names an annotation type, unlike the interfaces named by the other JMS elements'
     * inheritImpl().
     */
    @Override
    public String annotation() {
        return "javax.jms.JMSConnectionFactory";
    }

    @Override
    public String role() {
        return "JMS/JMSConnectionFactoryFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@JMSConnectionFactory field";
    }

    /**
     * PROPERTY is used only here; method elements return OPERATION_ALL, and class or inheritance
     * elements return TYPE_ALL.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "JMS (JSR 368)";
    }
}
