/*
 * Describes the field-level kind for the mockito test annotation shared with
 * MockBeanClassAnnotation, returning constants from AbstractUATFieldAnnotationFrame overrides.
 */
package com.obriro.elements.ext.stack.spring.boot;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for fields annotated with Spring Boot's @MockBean.
 */
public class MockBeanFieldAnnotation extends AbstractUATFieldAnnotationFrame {
    @Override
    public String annotation() {
        return "org.springframework.boot.test.mock.mockito.MockBean";
    }

    @Override
    public String role() {
        // The Field suffix keeps this role apart from the Class role that uses the same annotation
        // key.
        return "SPRING_BOOT/MockBeanFieldAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@MockBean field";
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
