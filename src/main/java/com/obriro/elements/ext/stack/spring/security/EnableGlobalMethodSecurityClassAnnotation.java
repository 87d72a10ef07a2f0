/*
 * Describes classes annotated with EnableGlobalMethodSecurity by overriding the class-annotation
 * base with constant returns only, so the result is identical for every instance.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Security's @EnableGlobalMethodSecurity.
 */
public class EnableGlobalMethodSecurityClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // The annotation sits in method.configuration, the same package as
        // EnableReactiveMethodSecurity, which is matched by its own frame.
        return "org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity";
    }

    @Override
    public String role() {
        return "SPRING_SECURITY/EnableGlobalMethodSecurityClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@EnableGlobalMethodSecurity class";
    }

    @Override
    public @ConfigIcon Icon icon() {
        // Uses the type icon, as the other class-annotation and implementation frames do.
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Security";
    }
}
