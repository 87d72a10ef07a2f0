/*
 * Describes the class-level SecondaryTable entry with fixed return values and no fields, so
 * instances are interchangeable.
 */
package com.obriro.elements.ext.stack.jpa;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with javax.persistence.SecondaryTable.
 */
public class SecondaryTableClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * title() repeats this name's simple part after an @ sign, so keep the two in step.
     */
    @Override
    public String annotation() {
        return "javax.persistence.SecondaryTable";
    }

    @Override
    public String role() {
        return "JPA/SecondaryTableClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@SecondaryTable class";
    }

    /**
     * TYPE_ALL, as for every class-level entry.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Java Persistence API (JSR 338)";
    }
}
