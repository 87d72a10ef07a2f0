/*
 * Stateless security descriptor that matches classes through annotations on their methods. path
 * gives the shared Jakarta package, annotations the three qualified names, and the other overrides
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
 * Security solution for classes with a method that carries RolesAllowed, PermitAll or DenyAll from
 * jakarta.annotation.security.
 */
public class JakartaSecurityClassMethodAnnotations extends AbstractUATClassMethodAnnotationsSolution implements ISecurity {

    @Override
    public String path() {
        // Prefix shared by all three names in annotations, the same value
        // JakartaSecurityClassAnnotations returns.
        return "jakarta.annotation.security";
    }

    @Override
    public String[] annotations() {
        // Built anew on each call. Unlike the class-level list, RunAs is left out, leaving only
        // the three access annotations.
        return new String[]{
            "jakarta.annotation.security.RolesAllowed",
            "jakarta.annotation.security.PermitAll",
            "jakarta.annotation.security.DenyAll"
        };
    }

    @Override
    public String role() {
        return "Security/JakartaSecurityClassMethodAnnotations";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Jakarta security method annotations";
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
