/*
 * Field-level Temporal entry answering with constants; TemporalMethodAnnotation covers the same
 * annotation on methods.
 */
package com.obriro.elements.ext.stack.jpa;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with javax.persistence.Temporal.
 */
public class TemporalFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    /**
     * Same literal as the method entry; role(), title() and icon() distinguish them.
     */
    @Override
    public String annotation() {
        return "javax.persistence.Temporal";
    }

    /**
     * The Field suffix keeps the key unique next to the method entry.
     */
    @Override
    public String role() {
        return "JPA/TemporalFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Temporal field";
    }

    /**
     * PROPERTY, the field icon.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Java Persistence API (JSR 338)";
    }
}
