/*
 * Marks classes annotated with Spring's stereotype @Repository as a bridge. It gives the
 * annotation-solution base the annotation's fully qualified name together with the role
 * "Bridge/RepositoryClassAnnotation" and a fixed title, icon and group.
 */
package com.obriro.elements.ext.stack.bridge;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IBridge;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SpringRepositoryAnnotation extends AbstractUATClassAnnotationSolution implements IBridge {
    @Override
    public String annotation() {
        // SpringRepositoryMethodClassAnnotation returns the same annotation name; the two differ
        // in base class and role.
        return "org.springframework.stereotype.Repository";
    }

    @Override
    public String role() {
        return "Bridge/RepositoryClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Repository class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Bridge";
    }
}
