/*
 * Returns fixed descriptors for jakarta.persistence.Temporal on methods through the
 * AbstractUATMethodAnnotationFrame overrides; the field counterpart is TemporalFieldAnnotation.
 */
package com.obriro.elements.ext.stack.jakartapa;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with jakarta.persistence.Temporal.
 */
public class TemporalMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * The same string TemporalFieldAnnotation returns; the base class and role tell the two
     * entries apart.
     */
    @Override
    public String annotation() {
        return "jakarta.persistence.Temporal";
    }

    @Override
    public String role() {
        return "JAKARTAPA/TemporalMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Temporal method";
    }

    /**
     * OPERATION_ALL, the icon of every method-level entry in this package.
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
