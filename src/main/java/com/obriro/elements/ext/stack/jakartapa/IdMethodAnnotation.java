/*
 * Gives constant metadata for the method-level stack element on the Id persistence annotation: the
 * qualified name, a role key, and a title, icon and group tagged for configuration. It pairs with
 * the field element of the same annotation.
 */
package com.obriro.elements.ext.stack.jakartapa;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with jakarta.persistence.Id.
 */
public class IdMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * This string is shared with IdFieldAnnotation; only the frame base class differs.
     */
    @Override
    public String annotation() {
        return "jakarta.persistence.Id";
    }

    /**
     * The role ends in MethodAnnotation to stay apart from the field twin.
     */
    @Override
    public String role() {
        return "JAKARTAPA/IdMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Id method";
    }

    /**
     * OPERATION_ALL, as on the other method elements.
     */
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
