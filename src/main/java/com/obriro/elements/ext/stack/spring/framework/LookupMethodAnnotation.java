/*
 * Describes a method-annotation frame for @Lookup; the five getters return fixed strings and an
 * icon, so the frame holds no state of its own.
 */
package com.obriro.elements.ext.stack.spring.framework;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for methods annotated with Spring's @Lookup.
 */
public class LookupMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    /**
     * This annotation lives in the beans.factory.annotation package, not context.annotation.
     */
    @Override
    public String annotation() {
        return "org.springframework.beans.factory.annotation.Lookup";
    }

    /**
     * The role equals SPRING_FRAMEWORK/ followed by the class name.
     */
    @Override
    public String role() {
        return "SPRING_FRAMEWORK/LookupMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Lookup method";
    }

    /**
     * Method frames use OPERATION_ALL.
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
