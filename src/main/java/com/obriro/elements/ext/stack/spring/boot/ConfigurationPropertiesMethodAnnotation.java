/*
 * Method-level counterpart of ConfigurationPropertiesClassAnnotation. It shares the annotation
 * name but extends the method-annotation frame base and returns its own role, title and
 * OPERATION_ALL icon, all constants.
 */
package com.obriro.elements.ext.stack.spring.boot;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for methods annotated with Spring Boot's @ConfigurationProperties.
 */
public class ConfigurationPropertiesMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "org.springframework.boot.context.properties.ConfigurationProperties";
    }

    @Override
    public String role() {
        // The MethodAnnotation suffix separates this role from the class-level entry for the same
        // annotation.
        return "SPRING_BOOT/ConfigurationPropertiesMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@ConfigurationProperties method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Boot";
    }
}
