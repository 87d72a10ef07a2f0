/*
 * Gives the inherited class-annotation frame the qualified name of Spring WS's @Endpoint and
 * constant labels. Its roles use the SPRING_WS prefix and its group is Spring WS, separating it
 * from the security and session frames.
 */
package com.obriro.elements.ext.stack.spring.ws;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring WS's @Endpoint.
 */
public class EndpointClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // Simple name Endpoint could collide with other libraries; the full package path keeps it
        // specific.
        return "org.springframework.ws.server.endpoint.annotation.Endpoint";
    }

    @Override
    public String role() {
        // SPRING_WS prefix matches the Spring WS group below.
        return "SPRING_WS/EndpointClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@Endpoint class";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring WS";
    }
}
