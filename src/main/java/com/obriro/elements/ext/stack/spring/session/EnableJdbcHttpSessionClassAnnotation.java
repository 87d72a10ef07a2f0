/*
 * Gives the inherited class-annotation frame the qualified name of @EnableJdbcHttpSession plus
 * constant role, title, icon and group. As with the other session frames, there is no method-level
 * counterpart in this package.
 */
package com.obriro.elements.ext.stack.spring.session;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Session's @EnableJdbcHttpSession.
 */
public class EnableJdbcHttpSessionClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // Path runs through the jdbc package, then config.annotation.web.http.
        return "org.springframework.session.jdbc.config.annotation.web.http.EnableJdbcHttpSession";
    }

    @Override
    public String role() {
        // Key uses SPRING_SESSION prefix with the class name after the slash.
        return "SPRING_SESSION/EnableJdbcHttpSessionClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@EnableJdbcHttpSession class";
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
