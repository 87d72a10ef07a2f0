/*
 * Gives the method-annotation frame constant values: the annotation's fully qualified name, a role
 * key, and a title, icon and group tagged for configuration. No fields exist, so call order does
 * not matter.
 */
package com.obriro.elements.ext.stack.jms;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with javax.jms.JMSPasswordCredential.
 */
public class JMSPasswordCredentialMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * Identical to the string in JMSPasswordCredentialFieldAnnotation; the differing role below
     * keeps the two elements distinct.
     */
    @Override
    public String annotation() {
        return "javax.jms.JMSPasswordCredential";
    }

    @Override
    public String role() {
        return "JMS/JMSPasswordCredentialMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@JMSPasswordCredential method";
    }

    /**
     * OPERATION_ALL marks method-based elements; field elements here use PROPERTY and supertype
     * elements TYPE_ALL.
     */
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
