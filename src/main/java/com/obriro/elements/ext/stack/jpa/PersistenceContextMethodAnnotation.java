/*
 * Method-level PersistenceContext entry built from constants only, sharing its annotation name
 * with the class and field entries.
 */
package com.obriro.elements.ext.stack.jpa;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with javax.persistence.PersistenceContext.
 */
public class PersistenceContextMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "javax.persistence.PersistenceContext";
    }

    /**
     * The key is JPA, a slash and this simple class name, unique among the three
     * PersistenceContext entries.
     */
    @Override
    public String role() {
        return "JPA/PersistenceContextMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@PersistenceContext method";
    }

    /**
     * OPERATION_ALL marks method entries, as opposed to TYPE_ALL for classes and PROPERTY for
     * fields.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Java Persistence API (JSR 338)";
    }
}
