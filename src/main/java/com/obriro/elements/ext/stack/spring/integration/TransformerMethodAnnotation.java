/*
 * Flags methods annotated with Spring Integration's Transformer through overrides of the
 * method-annotation base that only return constants and hold no fields.
 */
package com.obriro.elements.ext.stack.spring.integration;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Spring Integration's @Transformer.
 */
public class TransformerMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        // This is the same annotation package as Splitter; only the simple name differs.
        return "org.springframework.integration.annotation.Transformer";
    }

    @Override
    public String role() {
        return "SPRING_INTEGRATION/TransformerMethodAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        // The at sign is part of the display text only, not of the annotation string.
        return "@Transformer method";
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
