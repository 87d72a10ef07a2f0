/*
 * Supplies constants for a method-anchored stack element keyed on the Entity annotation of the
 * method's class. It extends the method-class base and shares the annotation name with three other
 * Entity elements, while its role and icon mark it as the method variant.
 */
package com.obriro.elements.ext.stack.jakartapa;

import com.obriro.elements.ext.stack.AbstractUATMethodClassAnnotation;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks the methods of classes annotated with jakarta.persistence.Entity; the method is the
 * anchor, the class annotation supplies the properties.
 */
public class EntityMethodClassAnnotation extends AbstractUATMethodClassAnnotation {

    /**
     * This is a class-level annotation name, matched here for a method-anchored element.
     */
    @Override
    public String annotation() {
        return "jakarta.persistence.Entity";
    }

    /**
     * The MethodClassAnnotation suffix separates this role from the field-class variant.
     */
    @Override
    public String role() {
        return "JAKARTAPA/EntityMethodClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Entity class method";
    }

    /**
     * OPERATION_ALL follows the method anchor, as in the plain method elements.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Jakarta Persistence API";
    }
}
