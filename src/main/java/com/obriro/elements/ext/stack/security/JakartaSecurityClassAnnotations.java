/*
 * Stateless security descriptor covering several class-level Jakarta annotations at once. path
 * gives their shared package, annotations lists the qualified names, and role, title, icon and
 * group identify and label the entry.
 */
package com.obriro.elements.ext.stack.security;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationsSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.ISecurity;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Security solution for classes that carry one of the class-level jakarta.annotation.security
 * annotations.
 */
public class JakartaSecurityClassAnnotations extends AbstractUATClassAnnotationsSolution implements ISecurity {

    @Override
    public String path() {
        // Common package prefix of every name returned by annotations; a name added there from
        // another package would no longer share it.
        return "jakarta.annotation.security";
    }

    @Override
    public String[] annotations() {
        // A fresh array on each call, so a caller that changes it cannot alter later results.
        // RunAs is included here but not in the method-level list.
        return new String[]{
            "jakarta.annotation.security.RolesAllowed",
            "jakarta.annotation.security.PermitAll",
            "jakarta.annotation.security.DenyAll",
            "jakarta.annotation.security.RunAs"
        };
    }

    @Override
    public String role() {
        return "Security/JakartaSecurityClassAnnotations";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Jakarta security class annotations";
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
