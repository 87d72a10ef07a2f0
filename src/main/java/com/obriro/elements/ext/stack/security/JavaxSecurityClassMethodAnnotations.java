/*
 * Stateless security descriptor matching classes by annotations on their methods, in the javax
 * package. path gives the package, annotations the qualified names under it, and the other
 * overrides identify and label the entry.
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
 * javax.annotation.security.
 */
public class JavaxSecurityClassMethodAnnotations extends AbstractUATClassMethodAnnotationsSolution implements ISecurity {

    @Override
    public String path() {
        // Every name in annotations starts with this prefix followed by a dot.
        return "javax.annotation.security";
    }

    @Override
    public String[] annotations() {
        // A new array per call, holding the same three access annotations as the Jakarta
        // method-level entry and differing only in package.
        return new String[]{
            "javax.annotation.security.RolesAllowed",
            "javax.annotation.security.PermitAll",
            "javax.annotation.security.DenyAll"
        };
    }

    @Override
    public String role() {
        return "Security/JavaxSecurityClassMethodAnnotations";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Javax security method annotations";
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
