/*
 * Supplies the qualified name of @EnableRedisWebSession and constant labels to the inherited
 * class-annotation frame. It is the web.server sibling of the Redis HTTP-session frame, and the
 * two must keep distinct roles and titles.
 */
package com.obriro.elements.ext.stack.spring.session;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Session's @EnableRedisWebSession.
 */
public class EnableRedisWebSessionClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // The web.server segment is what separates this from the http-session annotation.
        return "org.springframework.session.data.redis.config.annotation.web.server.EnableRedisWebSession";
    }

    @Override
    public String role() {
        // Ends in WebSession, not HttpSession, to stay distinct from its sibling.
        return "SPRING_SESSION/EnableRedisWebSessionClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@EnableRedisWebSession class";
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
