/*
 * Provides fixed descriptor values for classes annotated with Hibernate's Tuplizer, overriding
 * AbstractUATClassAnnotationFrame; TuplizerFieldAnnotation and TuplizerMethodAnnotation cover
 * fields and methods.
 */
package com.obriro.elements.ext.stack.hibernate;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with org.hibernate.annotations.Tuplizer.
 */
public class TuplizerClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * Shared verbatim by all three Tuplizer descriptors, so the role, not this name, tells them
     * apart.
     */
    @Override
    public String annotation() {
        return "org.hibernate.annotations.Tuplizer";
    }

    @Override
    public String role() {
        return "HIBERNATE/TuplizerClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Tuplizer class";
    }

    /**
     * TYPE_ALL, the class-level icon.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Hibernate";
    }
}
