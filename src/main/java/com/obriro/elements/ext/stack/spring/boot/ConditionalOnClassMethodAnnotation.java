/*
 * Method-level counterpart of ConditionalOnClassClassAnnotation, built on the method-annotation
 * frame base. Every override returns a constant for the annotation name, the identity or the
 * display.
 */
package com.obriro.elements.ext.stack.spring.boot;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for methods annotated with Spring Boot's @ConditionalOnClass.
 */
public class ConditionalOnClassMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "org.springframework.boot.autoconfigure.condition.ConditionalOnClass";
    }

    @Override
    public String role() {
        // The role ends in MethodAnnotation, distinct from the class-level entry for the same
        // annotation.
        return "SPRING_BOOT/ConditionalOnClassMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@ConditionalOnClass method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // OPERATION_ALL for the method form, where the class form uses TYPE_ALL.
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Boot";
    }
}
