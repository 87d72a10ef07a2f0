/*
 * Gives the fixed description of a class-level stack element for the AssociationOverride
 * persistence annotation: the name to look for, a role key, and title, icon and group values
 * tagged for configuration. Each method is a constant return with no state.
 */
package com.obriro.elements.ext.stack.jakartapa;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with jakarta.persistence.AssociationOverride.
 */
public class AssociationOverrideClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * Fully qualified jakarta.persistence name; the simple or javax spellings are different
     * strings.
     */
    @Override
    public String annotation() {
        return "jakarta.persistence.AssociationOverride";
    }

    /**
     * The JAKARTAPA prefix mirrors the package segment and is followed by the simple class name.
     */
    @Override
    public String role() {
        return "JAKARTAPA/AssociationOverrideClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@AssociationOverride class";
    }

    /**
     * Every class element in this package returns TYPE_ALL; the field elements use PROPERTY and
     * the method elements use OPERATION_ALL.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Jakarta Persistence API";
    }
}
