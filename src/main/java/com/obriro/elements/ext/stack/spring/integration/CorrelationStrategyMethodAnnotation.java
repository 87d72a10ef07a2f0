/*
 * Method-level frame for Spring Integration's @CorrelationStrategy; each of the five overrides
 * returns a literal, so the object holds no state and needs no setup.
 */
package com.obriro.elements.ext.stack.spring.integration;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Spring Integration's @CorrelationStrategy.
 */
public class CorrelationStrategyMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * A string name keeps this class free of any compile-time link to the integration library.
     */
    @Override
    public String annotation() {
        return "org.springframework.integration.annotation.CorrelationStrategy";
    }

    @Override
    public String role() {
        return "SPRING_INTEGRATION/CorrelationStrategyMethodAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@CorrelationStrategy method";
    }

    /**
     * OPERATION_ALL, matching the other method frames in both packages.
     */
    @Override
    public @ConfigIcon Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Integration";
    }
}
