/*
 * Describes the method-level frame for @NumberFormat through constant getters; its field-level
 * counterpart returns the same annotation name.
 */
package com.obriro.elements.ext.stack.spring.framework;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for methods annotated with Spring's @NumberFormat.
 */
public class NumberFormatMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    /**
     * Shared with the field frame, so this string alone does not tell the two frames apart.
     */
    @Override
    public String annotation() {
        return "org.springframework.format.annotation.NumberFormat";
    }

    /**
     * The role, built from the class name, keeps this frame's key separate from the field frame's.
     */
    @Override
    public String role() {
        return "SPRING_FRAMEWORK/NumberFormatMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@NumberFormat method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Framework";
    }
}
