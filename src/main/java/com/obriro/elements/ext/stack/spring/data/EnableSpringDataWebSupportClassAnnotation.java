/*
 * Marks classes annotated with @EnableSpringDataWebSupport, following the pattern of the other
 * class-annotation frames: five overridden getters that each return a constant.
 */
package com.obriro.elements.ext.stack.spring.data;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Data's @EnableSpringDataWebSupport.
 */
public class EnableSpringDataWebSupportClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // Full name under web.config, the only name in this package taken from the web module.
        return "org.springframework.data.web.config.EnableSpringDataWebSupport";
    }

    @Override
    public String role() {
        return "SPRING_DATA/EnableSpringDataWebSupportClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@EnableSpringDataWebSupport class";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Data";
    }
}
