/*
 * Provides fixed descriptor values for methods annotated with Hibernate's SortNatural, overriding
 * AbstractUATMethodAnnotationFrame; the class has no fields, so every call returns the same
 * literals.
 */
package com.obriro.elements.ext.stack.hibernate;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with org.hibernate.annotations.SortNatural.
 */
public class SortNaturalMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "org.hibernate.annotations.SortNatural";
    }

    /**
     * Suffix "MethodAnnotation" separates this role from the field twin's
     * "SortNaturalFieldAnnotation".
     */
    @Override
    public String role() {
        return "HIBERNATE/SortNaturalMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@SortNatural method";
    }

    /**
     * OPERATION_ALL, the icon all method descriptors here use.
     */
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
