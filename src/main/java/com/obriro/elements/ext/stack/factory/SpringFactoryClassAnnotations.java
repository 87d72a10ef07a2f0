/*
 * Declares a helper solution that lists two Spring class annotations under one package path. It is
 * placed in the Helper group and, unlike the other factory solutions, does not implement IFactory.
 */
package com.obriro.elements.ext.stack.factory;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationsSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Spring annotations.
 */
public class SpringFactoryClassAnnotations extends AbstractUATClassAnnotationsSolution {

    @Override
    public String path() {
        // Both names returned by annotations() begin with this package prefix.
        return "org.springframework";
    }

    @Override
    public String[] annotations() {
        // A fresh array is built on each call, so a caller that changes its elements does not
        // affect later calls.
        return new String[]{
            "org.springframework.context.annotation.Configuration",
            "org.springframework.boot.autoconfigure.SpringBootApplication"
        };
    }

    @Override
    public String role() {
        return "Factory/SpringFactoryClassAnnotations";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Spring factory class annotations";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        // The group is "Helper" rather than "Factory", although the role begins with Factory/.
        return "Helper";
    }
}
