/*
 * Targets methods annotated @PayloadRoot, returning its qualified name and fixed labels from the
 * inherited method-annotation frame. It shares the Spring WS package path and group with the
 * Endpoint and ResponsePayload frames.
 */
package com.obriro.elements.ext.stack.spring.ws;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Spring WS's @PayloadRoot.
 */
public class PayloadRootMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        // Sits in the same endpoint.annotation package as @Endpoint and @ResponsePayload.
        return "org.springframework.ws.server.endpoint.annotation.PayloadRoot";
    }

    @Override
    public String role() {
        // MethodAnnotation suffix matches the other method-level frames.
        return "SPRING_WS/PayloadRootMethodAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@PayloadRoot method";
    }

    @Override
    public @ConfigIcon Icon icon() {
        // Operation icon, since the match is on a method.
        return Icons.OPERATION_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring WS";
    }
}
