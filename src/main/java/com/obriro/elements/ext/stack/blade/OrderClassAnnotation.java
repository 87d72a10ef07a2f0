/*
 * Tags classes carrying Blade's @Order annotation. It is built like BeanClassAnnotation, and both
 * come from the ioc.annotation package.
 */
package com.obriro.elements.ext.stack.blade;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Blade's Order annotation.
 */
public class OrderClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        // Blade's Order annotation, next to Bean in the ioc.annotation package.
        return "com.blade.ioc.annotation.Order";
    }

    @Override
    public String role() {
        // Role key in the "BLADE/" plus class-name form.
        return "BLADE/OrderClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Order class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // Class-level annotation frames use the type icon.
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Blade";
    }
}
