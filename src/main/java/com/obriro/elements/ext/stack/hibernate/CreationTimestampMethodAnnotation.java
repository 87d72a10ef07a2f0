/*
 * Method-side twin of the field variant for CreationTimestamp. The same qualified name and group
 * are handed to the inherited method-annotation frame, with a separate role, title and icon, all
 * as constants.
 */
package com.obriro.elements.ext.stack.hibernate;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with org.hibernate.annotations.CreationTimestamp.
 */
public class CreationTimestampMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "org.hibernate.annotations.CreationTimestamp";
    }

    /**
     * Role keys follow the pattern "HIBERNATE/" plus the simple class name. The literal does not
     * update itself if the class is renamed.
     */
    @Override
    public String role() {
        return "HIBERNATE/CreationTimestampMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@CreationTimestamp method";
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
