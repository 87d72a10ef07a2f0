/*
 * Feeds the inherited class-annotation frame the qualified name of @EnableSpringWebSession and
 * fixed labels. It is the web.server counterpart of the HTTP-session frame and shares its group,
 * icon and shape.
 */
package com.obriro.elements.ext.stack.spring.session;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Session's @EnableSpringWebSession.
 */
public class EnableSpringWebSessionClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // Same prefix as the HTTP variant; only web.server and the simple name change.
        return "org.springframework.session.config.annotation.web.server.EnableSpringWebSession";
    }

    @Override
    public String role() {
        // Role keeps this apart from the HTTP-session frame's key.
        return "SPRING_SESSION/EnableSpringWebSessionClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@EnableSpringWebSession class";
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
