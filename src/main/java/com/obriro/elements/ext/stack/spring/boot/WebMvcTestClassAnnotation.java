/*
 * Supplies a frame for classes annotated with @WebMvcTest, returning constant values for the
 * annotation name, role key, title, icon and group through its overrides.
 */
package com.obriro.elements.ext.stack.spring.boot;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for classes annotated with Spring Boot's @WebMvcTest.
 */
public class WebMvcTestClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        // Full name under web.servlet; only this string, the role key and the title differ from
        // WebFluxTestClassAnnotation.
        return "org.springframework.boot.test.autoconfigure.web.servlet.WebMvcTest";
    }

    @Override
    public String role() {
        return "SPRING_BOOT/WebMvcTestClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@WebMvcTest class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Boot";
    }
}
