/*
 * Describes, through constants, the field-level stack element for the Column persistence
 * annotation: the name, a role key, and a title, icon and group tagged for configuration. It
 * extends the field frame, while the element with the same annotation on methods extends the
 * method frame.
 */
package com.obriro.elements.ext.stack.jakartapa;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with jakarta.persistence.Column.
 */
public class ColumnFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    /**
     * ColumnMethodAnnotation returns the same string, so the annotation name alone does not tell
     * the two apart.
     */
    @Override
    public String annotation() {
        return "jakarta.persistence.Column";
    }

    /**
     * This role ends in FieldAnnotation, which separates it from the method element's role.
     */
    @Override
    public String role() {
        return "JAKARTAPA/ColumnFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Column field";
    }

    /**
     * Field elements return PROPERTY here, and class elements return TYPE_ALL.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Jakarta Persistence API";
    }
}
