/*
 * Tags classes carrying Blade's @Path annotation, through the same class-annotation parent as the
 * @Bean and @Order frames.
 */
package com.obriro.elements.ext.stack.blade;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Blade's Path annotation.
 */
public class PathClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        // Path comes from mvc.annotation, unlike Bean and Order, which come from ioc.annotation.
        return "com.blade.mvc.annotation.Path";
    }

    @Override
    public String role() {
        // Role key in the usual "BLADE/" plus class-name form.
        return "BLADE/PathClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Path class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // Type icon, since the annotation is matched on classes.
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Blade";
    }
}
