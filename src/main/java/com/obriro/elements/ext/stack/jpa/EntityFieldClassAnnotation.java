/*
 * Returns constant metadata for an element built on AbstractUATFieldClassAnnotation: the
 * annotation named is a class annotation, yet the title and the PROPERTY icon present the element
 * at field level.
 */
package com.obriro.elements.ext.stack.jpa;

import com.obriro.elements.ext.stack.AbstractUATFieldClassAnnotation;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks the fields of classes annotated with javax.persistence.Entity; the field is the anchor,
 * the class annotation supplies the properties.
 */
public class EntityFieldClassAnnotation extends AbstractUATFieldClassAnnotation {

    @Override
    public String annotation() {
        return "javax.persistence.Entity";
    }

    @Override
    public String role() {
        // This role differs from EntityClassAnnotation's and EntityMethodClassAnnotation's,
        // although all three return the same annotation name.
        return "JPA/EntityFieldClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Entity class field";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // PROPERTY is the field icon.
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Java Persistence API (JSR 338)";
    }
}
