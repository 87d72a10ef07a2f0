/*
 * Returns constant metadata for an element built on AbstractUATSuperclassAnnotation, keyed on
 * Entity, with a role and title that set it apart from the class, field and method Entity
 * elements.
 */
package com.obriro.elements.ext.stack.jpa;

import com.obriro.elements.ext.stack.AbstractUATSuperclassAnnotation;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes whose direct superclass is annotated with javax.persistence.Entity.
 */
public class EntitySuperclassAnnotation extends AbstractUATSuperclassAnnotation {

    @Override
    public String annotation() {
        return "javax.persistence.Entity";
    }

    @Override
    public String role() {
        return "JPA/EntitySuperclassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        // The title says "superclass" where the class-level Entity element says "class".
        return "@Entity superclass";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // The class-level icon is used, since the element describes a type.
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Java Persistence API (JSR 338)";
    }
}
