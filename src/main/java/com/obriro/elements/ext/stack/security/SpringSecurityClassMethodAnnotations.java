/*
 * Stateless security descriptor matching classes by Spring Security annotations on their methods.
 * path gives a package prefix, annotations the five qualified names, and the other overrides
 * identify and label the entry.
 */
package com.obriro.elements.ext.stack.security;

import com.obriro.elements.ext.stack.AbstractUATClassMethodAnnotationsSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.ISecurity;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Security solution for classes with a method that carries Secured or one of the pre/post
 * annotations of Spring Security.
 */
public class SpringSecurityClassMethodAnnotations extends AbstractUATClassMethodAnnotationsSolution implements ISecurity {

    @Override
    public String path() {
        // Parent of both the annotation and prepost subpackages, so it is a prefix of all five
        // names; for example, org.springframework.security.access.prepost.PreFilter starts with
        // it.
        return "org.springframework.security.access";
    }

    @Override
    public String[] annotations() {
        // Built fresh on each call: Secured from the annotation subpackage first, then the four
        // pre/post annotations.
        return new String[]{
            "org.springframework.security.access.annotation.Secured",
            "org.springframework.security.access.prepost.PreAuthorize",
            "org.springframework.security.access.prepost.PostAuthorize",
            "org.springframework.security.access.prepost.PreFilter",
            "org.springframework.security.access.prepost.PostFilter"
        };
    }

    @Override
    public String role() {
        return "Security/SpringSecurityClassMethodAnnotations";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Spring security method annotations";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Security";
    }
}
