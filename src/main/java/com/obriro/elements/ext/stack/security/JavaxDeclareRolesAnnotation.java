/*
 * Stateless security descriptor for the javax form of DeclareRoles. It mirrors
 * JakartaDeclareRolesAnnotation line for line except for the package in annotation and the role
 * string, and every override returns a constant.
 */
package com.obriro.elements.ext.stack.security;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.ISecurity;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Security solution for classes annotated with javax.annotation.security.DeclareRoles.
 */
public class JavaxDeclareRolesAnnotation extends AbstractUATClassAnnotationSolution implements ISecurity {

    @Override
    public String annotation() {
        return "javax.annotation.security.DeclareRoles";
    }

    @Override
    public String role() {
        // Differs from the Jakarta entry's role even though the two titles are the same text.
        return "Security/JavaxDeclareRolesAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@DeclareRoles class";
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
