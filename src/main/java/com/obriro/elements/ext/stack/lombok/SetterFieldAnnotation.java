/*
 * Field-level counterpart of SetterClassAnnotation on the field-annotation frame base, with the
 * same annotation string and its own role, title and icon.
 */
package com.obriro.elements.ext.stack.lombok;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with lombok.Setter.
 */
public class SetterFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    @Override
    public String annotation() {
        return "lombok.Setter";
    }

    @Override
    public String role() {
        // Differs from the class variant's key by suffix only.
        return "LOMBOK/SetterFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Setter field";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // Field elements use PROPERTY.
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        // Same group literal as the other Lombok elements.
        return "Lombok";
    }
}
