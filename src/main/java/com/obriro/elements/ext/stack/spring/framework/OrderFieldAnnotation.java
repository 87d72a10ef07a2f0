/*
 * Supplies a field-annotation frame for @Order from the core annotation package; every getter
 * returns a constant and no state is kept.
 */
package com.obriro.elements.ext.stack.spring.framework;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for fields annotated with Spring's @Order.
 */
public class OrderFieldAnnotation extends AbstractUATFieldAnnotationFrame {
    /**
     * Also returned by OrderMethodAnnotation; the two frames differ in role, title and icon.
     */
    @Override
    public String annotation() {
        return "org.springframework.core.annotation.Order";
    }

    /**
     * SPRING_FRAMEWORK/ plus the class name.
     */
    @Override
    public String role() {
        return "SPRING_FRAMEWORK/OrderFieldAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Order field";
    }

    /**
     * Field frames use PROPERTY.
     */
    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Framework";
    }
}
