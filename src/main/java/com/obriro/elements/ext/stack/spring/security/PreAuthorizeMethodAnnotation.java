/*
 * Targets methods annotated @PreAuthorize by returning constants from the inherited
 * method-annotation frame's hooks. Its annotation string matches the class-level frame's, so only
 * role, title and icon tell the two apart.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Spring Security's @PreAuthorize.
 */
public class PreAuthorizeMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "org.springframework.security.access.prepost.PreAuthorize";
    }

    @Override
    public String role() {
        // Suffix MethodAnnotation keeps this key apart from the class frame.
        return "SPRING_SECURITY/PreAuthorizeMethodAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@PreAuthorize method";
    }

    @Override
    public @ConfigIcon Icon icon() {
        // Operation icon, as for every method-level annotation frame.
        return Icons.OPERATION_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Security";
    }
}
