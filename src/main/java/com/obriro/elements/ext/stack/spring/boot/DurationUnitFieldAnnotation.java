/*
 * Gives a field-annotation kind keyed by a Spring Boot convert annotation; every override of
 * AbstractUATFieldAnnotationFrame returns a literal with no state.
 */
package com.obriro.elements.ext.stack.spring.boot;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for fields annotated with Spring Boot's @DurationUnit.
 */
public class DurationUnitFieldAnnotation extends AbstractUATFieldAnnotationFrame {
    @Override
    public String annotation() {
        return "org.springframework.boot.convert.DurationUnit";
    }

    @Override
    public String role() {
        // Role is SPRING_BOOT/ plus the simple class name, the same scheme
        // DataSizeUnitFieldAnnotation uses for its sibling key.
        return "SPRING_BOOT/DurationUnitFieldAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@DurationUnit field";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Boot";
    }
}
