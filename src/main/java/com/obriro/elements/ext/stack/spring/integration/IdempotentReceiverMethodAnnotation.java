/*
 * Supplies constant descriptors for a method-annotation frame tied to the IdempotentReceiver
 * annotation, with no fields and no dependence between calls.
 */
package com.obriro.elements.ext.stack.spring.integration;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Spring Integration's @IdempotentReceiver.
 */
public class IdempotentReceiverMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * Role, title and annotation string each spell out IdempotentReceiver, so retargeting the
     * frame means updating all three together to keep them consistent.
     */
    @Override
    public String annotation() {
        return "org.springframework.integration.annotation.IdempotentReceiver";
    }

    @Override
    public String role() {
        return "SPRING_INTEGRATION/IdempotentReceiverMethodAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@IdempotentReceiver method";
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
