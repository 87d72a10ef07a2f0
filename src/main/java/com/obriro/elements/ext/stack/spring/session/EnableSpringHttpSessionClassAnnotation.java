/*
 * Targets classes annotated @EnableSpringHttpSession by returning constants from the inherited
 * class-annotation frame. Unlike the Redis, JDBC and Hazelcast frames, its annotation sits
 * directly under the session config package with no store-specific segment.
 */
package com.obriro.elements.ext.stack.spring.session;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Session's @EnableSpringHttpSession.
 */
public class EnableSpringHttpSessionClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // No store name appears in this path, only config.annotation.web.http.
        return "org.springframework.session.config.annotation.web.http.EnableSpringHttpSession";
    }

    @Override
    public String role() {
        // Key pairs with the web-server sibling that ends in WebSession.
        return "SPRING_SESSION/EnableSpringHttpSessionClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@EnableSpringHttpSession class";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Session";
    }
}
