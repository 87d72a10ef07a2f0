/*
 * Field element for Lombok's non-null annotation; NonNullMethodAnnotation returns the same
 * annotation string with the method frame base, and the two differ in role, title and icon.
 */
package com.obriro.elements.ext.stack.lombok;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with lombok.NonNull.
 */
public class NonNullFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    @Override
    public String annotation() {
        return "lombok.NonNull";
    }

    @Override
    public String role() {
        // Suffix is the simple class name.
        return "LOMBOK/NonNullFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@NonNull field";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // PROPERTY, the field-element icon.
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        // Shared Lombok group.
        return "Lombok";
    }
}
