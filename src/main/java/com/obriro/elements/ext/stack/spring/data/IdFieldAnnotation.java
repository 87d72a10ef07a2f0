/*
 * Marks fields annotated with Spring Data's @Id; IdMethodAnnotation returns the same annotation
 * name for methods.
 */
package com.obriro.elements.ext.stack.spring.data;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with Spring Data's @Id.
 */
public class IdFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    @Override
    public String annotation() {
        // Full name under org.springframework.data.annotation, not a JPA or MongoDB package.
        return "org.springframework.data.annotation.Id";
    }

    @Override
    public String role() {
        return "SPRING_DATA/IdFieldAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@Id field";
    }

    @Override
    public @ConfigIcon Icon icon() {
        // PROPERTY icon, as for every field frame here.
        return Icons.PROPERTY;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Data";
    }
}
