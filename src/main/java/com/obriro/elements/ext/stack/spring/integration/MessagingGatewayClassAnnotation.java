/*
 * Provides the class-level frame for the MessagingGateway annotation; the overrides return
 * constants and the class holds no fields, so calls need no ordering.
 */
package com.obriro.elements.ext.stack.spring.integration;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Integration's @MessagingGateway.
 */
public class MessagingGatewayClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * MessagingGatewayMethodAnnotation returns this same name; this frame differs from it in base
     * class, the ClassAnnotation role suffix, the class title and the TYPE_ALL icon.
     */
    @Override
    public String annotation() {
        return "org.springframework.integration.annotation.MessagingGateway";
    }

    @Override
    public String role() {
        return "SPRING_INTEGRATION/MessagingGatewayClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@MessagingGateway class";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Integration";
    }
}
