/*
 * Gives the field-annotation frame fixed values: the annotation's fully qualified name, a role
 * key, and a title, icon and group tagged for configuration. There is no state, so the accessors
 * can run in any order.
 */
package com.obriro.elements.ext.stack.jms;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for fields annotated with javax.jms.JMSPasswordCredential.
 */
public class JMSPasswordCredentialFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    /**
     * JMSPasswordCredentialMethodAnnotation returns this same annotation string; only role, title
     * and icon tell the two apart.
     */
    @Override
    public String annotation() {
        return "javax.jms.JMSPasswordCredential";
    }

    @Override
    public String role() {
        return "JMS/JMSPasswordCredentialFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@JMSPasswordCredential field";
    }

    /**
     * PROPERTY is the icon used by the field-annotation elements in this package, unlike TYPE_ALL
     * and OPERATION_ALL.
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
