/*
 * Returns constant metadata for an element built on AbstractUATMethodClassAnnotation: the named
 * annotation is the class-level Entity, while the title and the OPERATION_ALL icon present the
 * element at method level, as EntityFieldClassAnnotation does for fields.
 */
package com.obriro.elements.ext.stack.jpa;

import com.obriro.elements.ext.stack.AbstractUATMethodClassAnnotation;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks the methods of classes annotated with javax.persistence.Entity; the method is the anchor,
 * the class annotation supplies the properties.
 */
public class EntityMethodClassAnnotation extends AbstractUATMethodClassAnnotation {

    @Override
    public String annotation() {
        return "javax.persistence.Entity";
    }

    @Override
    public String role() {
        // This role is unique among the four roles that name the Entity annotation.
        return "JPA/EntityMethodClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Entity class method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // OPERATION_ALL is the icon of method-level elements.
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Java Persistence API (JSR 338)";
    }
}
