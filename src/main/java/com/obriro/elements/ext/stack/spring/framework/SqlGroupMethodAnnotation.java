/*
 * Method-level frame for @SqlGroup; it shares the annotation name with SqlGroupClassAnnotation but
 * extends the method-annotation base and reports its own role key and title.
 */
package com.obriro.elements.ext.stack.spring.framework;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for methods annotated with Spring's @SqlGroup.
 */
public class SqlGroupMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "org.springframework.test.context.jdbc.SqlGroup";
    }

    @Override
    public String role() {
        return "SPRING_FRAMEWORK/SqlGroupMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@SqlGroup method";
    }

    /**
     * OPERATION_ALL marks it as a method frame, as opposed to the TYPE_ALL icon of the class-level
     * variant.
     */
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
