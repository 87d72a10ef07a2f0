/*
 * Describes fields bearing Hibernate's Target annotation through literal overrides of
 * AbstractUATFieldAnnotationFrame; TargetMethodAnnotation names the same annotation for methods.
 */
package com.obriro.elements.ext.stack.hibernate;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with org.hibernate.annotations.Target.
 */
public class TargetFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    /**
     * Hibernate's Target, not java.lang.annotation.Target; the full package in the string keeps
     * the two apart.
     */
    @Override
    public String annotation() {
        return "org.hibernate.annotations.Target";
    }

    /**
     * Role ends in "FieldAnnotation", unlike the method twin's.
     */
    @Override
    public String role() {
        return "HIBERNATE/TargetFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Target field";
    }

    /**
     * PROPERTY, the field-level icon.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Hibernate";
    }
}
