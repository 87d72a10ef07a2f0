/*
 * Constant answers for the field-level PersistenceContext entry; no state is kept, so calls can
 * come in any order.
 */
package com.obriro.elements.ext.stack.jpa;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with javax.persistence.PersistenceContext.
 */
public class PersistenceContextFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    @Override
    public String annotation() {
        return "javax.persistence.PersistenceContext";
    }

    /**
     * The Field suffix separates this key from the class and method keys that share the annotation
     * name.
     */
    @Override
    public String role() {
        return "JPA/PersistenceContextFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@PersistenceContext field";
    }

    /**
     * PROPERTY, as for every field entry in this package.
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
