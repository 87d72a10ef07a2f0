/*
 * Method variant for Immutable. The inherited method-annotation frame gets the shared qualified
 * name and group, while the role, the "method" title and the OPERATION_ALL icon set it apart from
 * the class and field variants.
 */
package com.obriro.elements.ext.stack.hibernate;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with org.hibernate.annotations.Immutable.
 */
public class ImmutableMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "org.hibernate.annotations.Immutable";
    }

    @Override
    public String role() {
        return "HIBERNATE/ImmutableMethodAnnotation";
    }

    /**
     * Only the last word differs from the class and field titles for this annotation.
     */
    @Override
    @ConfigTitle
    public String title() {
        return "@Immutable method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Hibernate";
    }
}
