/*
 * Gives a class-annotation frame for the config-package annotation EnablePublisher, returning only
 * constants, so it carries no state and needs no call order.
 */
package com.obriro.elements.ext.stack.spring.integration;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Integration's @EnablePublisher.
 */
public class EnablePublisherClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "org.springframework.integration.config.EnablePublisher";
    }

    @Override
    public String role() {
        return "SPRING_INTEGRATION/EnablePublisherClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@EnablePublisher class";
    }

    /**
     * Class-level frames here use Icons.TYPE_ALL, while method-level frames use OPERATION_ALL and
     * call frames use STATEMENT_ALL, so the icon follows the frame's base class.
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
