/*
 * Marks methods carrying @PostAuthorize by returning the annotation's qualified name and fixed
 * labels from the inherited method-annotation frame. It shares the annotation string with the
 * class-level frame; only role, title and icon differ.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Spring Security's @PostAuthorize.
 */
public class PostAuthorizeMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "org.springframework.security.access.prepost.PostAuthorize";
    }

    @Override
    public String role() {
        // Differs from the class frame's key only in its MethodAnnotation suffix.
        return "SPRING_SECURITY/PostAuthorizeMethodAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@PostAuthorize method";
    }

    @Override
    public @ConfigIcon Icon icon() {
        // Operation icon, used by every method-annotation frame here.
        return Icons.OPERATION_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Security";
    }
}
