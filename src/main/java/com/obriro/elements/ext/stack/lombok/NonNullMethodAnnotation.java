/*
 * Method-level counterpart of NonNullFieldAnnotation, built on the method-annotation frame base
 * with the same annotation string and its own role, title and icon.
 */
package com.obriro.elements.ext.stack.lombok;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with lombok.NonNull.
 */
public class NonNullMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "lombok.NonNull";
    }

    @Override
    public String role() {
        // Key differs from the field variant's only by suffix.
        return "LOMBOK/NonNullMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@NonNull method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // OPERATION_ALL here, where the field variant uses PROPERTY.
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        // Same Lombok group literal.
        return "Lombok";
    }
}
