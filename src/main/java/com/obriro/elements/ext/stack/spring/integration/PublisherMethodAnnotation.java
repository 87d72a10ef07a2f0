/*
 * Supplies the method-level frame for the Publisher annotation through constant overrides and no
 * state, sharing its annotation string with the class-level frame.
 */
package com.obriro.elements.ext.stack.spring.integration;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Spring Integration's @Publisher.
 */
public class PublisherMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "org.springframework.integration.annotation.Publisher";
    }

    /**
     * Keep this MethodAnnotation suffix distinct from PublisherClassAnnotation's key; with equal
     * roles, the two Publisher frames, which already share one annotation name, would also share
     * one key.
     */
    @Override
    public String role() {
        return "SPRING_INTEGRATION/PublisherMethodAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@Publisher method";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Integration";
    }
}
