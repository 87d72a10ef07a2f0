/*
 * Provides constants for a stack element whose anchor is a field while the annotation it looks for
 * sits on the field's class. It uses the field-class base, unlike the plain field elements, and
 * returns the same annotation name as EntityClassAnnotation.
 */
package com.obriro.elements.ext.stack.jakartapa;

import com.obriro.elements.ext.stack.AbstractUATFieldClassAnnotation;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks the fields of classes annotated with jakarta.persistence.Entity; the field is the anchor,
 * the class annotation supplies the properties.
 */
public class EntityFieldClassAnnotation extends AbstractUATFieldClassAnnotation {

    /**
     * This is a class-level annotation name, even though the element is field-anchored.
     */
    @Override
    public String annotation() {
        return "jakarta.persistence.Entity";
    }

    /**
     * The role keeps this distinct from the class, method and superclass Entity elements that
     * share the annotation.
     */
    @Override
    public String role() {
        return "JAKARTAPA/EntityFieldClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Entity class field";
    }

    /**
     * PROPERTY follows the field anchor, not the class carrying the annotation.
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
