/*
 * Supplies constant descriptors for jakarta.persistence.Temporal on fields by overriding
 * AbstractUATFieldAnnotationFrame; TemporalMethodAnnotation returns the same annotation name for
 * methods.
 */
package com.obriro.elements.ext.stack.jakartapa;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with jakarta.persistence.Temporal.
 */
public class TemporalFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.persistence.Temporal";
    }

    /**
     * The Field suffix distinguishes this role from the method entry's role, since that entry
     * shares the annotation string.
     */
    @Override
    public String role() {
        return "JAKARTAPA/TemporalFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Temporal field";
    }

    /**
     * PROPERTY icon, used for every field entry, against OPERATION_ALL for methods.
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
