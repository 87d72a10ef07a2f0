/*
 * Supplies its class-annotation base frame with the caching annotation's qualified name and the
 * role, title, icon and group used for matches, all as constants.
 */
package com.obriro.elements.ext.stack.spring.framework;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for classes annotated with Spring's @EnableCaching.
 */
public class EnableCachingClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        return "org.springframework.cache.annotation.EnableCaching";
    }

    /**
     * Built as SPRING_FRAMEWORK, a slash and the simple class name, the pattern the sibling frames
     * follow.
     */
    @Override
    public String role() {
        return "SPRING_FRAMEWORK/EnableCachingClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@EnableCaching class";
    }

    /**
     * TYPE_ALL, as for the other class-level frames.
     */
    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Framework";
    }
}
