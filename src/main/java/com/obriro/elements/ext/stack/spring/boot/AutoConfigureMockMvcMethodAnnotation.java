/*
 * Method-level counterpart of AutoConfigureMockMvcClassAnnotation, extending the method-annotation
 * frame base. Every override returns a constant that names the annotation, identifies the entry or
 * sets its display.
 */
package com.obriro.elements.ext.stack.spring.boot;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for methods annotated with Spring Boot's @AutoConfigureMockMvc.
 */
public class AutoConfigureMockMvcMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc";
    }

    @Override
    public String role() {
        // The MethodAnnotation suffix keeps this role apart from the class-level entry for the
        // same annotation.
        return "SPRING_BOOT/AutoConfigureMockMvcMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@AutoConfigureMockMvc method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // OPERATION_ALL here against TYPE_ALL in the class-level twin.
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Boot";
    }
}
