/*
 * Covers methods of classes that carry Spring's stereotype @Repository. It gives the
 * method-class-annotation base the annotation name together with a role, a title, an operation
 * icon and the "Helper" group.
 */
package com.obriro.elements.ext.stack.bridge;

import com.obriro.elements.ext.stack.AbstractUATMethodClassAnnotation;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SpringRepositoryMethodClassAnnotation extends AbstractUATMethodClassAnnotation {
    @Override
    public String annotation() {
        return "org.springframework.stereotype.Repository";
    }

    @Override
    public String role() {
        // SpringRepositoryMethodClassImpls returns this same role string, so both solutions report
        // under one role.
        return "Bridge/SpringRepositoryMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Repository class method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Helper";
    }
}
