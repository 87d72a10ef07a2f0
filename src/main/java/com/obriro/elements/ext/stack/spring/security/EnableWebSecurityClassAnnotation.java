/*
 * Describes classes annotated with EnableWebSecurity using constant-only overrides of the
 * class-annotation base, so all instances give the same answers.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Security's @EnableWebSecurity.
 */
public class EnableWebSecurityClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // The annotation is in the web.configuration package, so a same-named type elsewhere would
        // produce a different string.
        return "org.springframework.security.config.annotation.web.configuration.EnableWebSecurity";
    }

    @Override
    public String role() {
        return "SPRING_SECURITY/EnableWebSecurityClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@EnableWebSecurity class";
    }

    @Override
    public @ConfigIcon Icon icon() {
        // Uses the type icon, as the class-level frames do.
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        // The group literal matches the other security frames character for character.
        return "Spring Security";
    }
}
