/*
 * Binds @EnableIntegration, at class level, to the inherited class-annotation frame using constant
 * overrides, and files it under the "Spring Integration" group.
 */
package com.obriro.elements.ext.stack.spring.integration;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Integration's @EnableIntegration.
 */
public class EnableIntegrationClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "org.springframework.integration.config.EnableIntegration";
    }

    @Override
    public String role() {
        return "SPRING_INTEGRATION/EnableIntegrationClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@EnableIntegration class";
    }

    /**
     * TYPE_ALL, the class-level icon.
     */
    @Override
    public @ConfigIcon Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Integration";
    }
}
