/*
 * Provides constant descriptors for jakarta.persistence.PersistenceUnit on methods by overriding
 * AbstractUATMethodAnnotationFrame; each method returns a literal or an Icons constant.
 */
package com.obriro.elements.ext.stack.jakartapa;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with jakarta.persistence.PersistenceUnit.
 */
public class PersistenceUnitMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * Shared with the class and field entries; only the roles, titles, icons and base class vary.
     */
    @Override
    public String annotation() {
        return "jakarta.persistence.PersistenceUnit";
    }

    @Override
    public String role() {
        return "JAKARTAPA/PersistenceUnitMethodAnnotation";
    }

    /**
     * Built as the @ short name followed by the target kind, here method.
     */
    @Override
    @ConfigTitle
    public String title() {
        return "@PersistenceUnit method";
    }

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
