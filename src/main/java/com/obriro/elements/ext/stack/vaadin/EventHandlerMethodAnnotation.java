/*
 * Supplies constant values for a method-annotation marker: annotation() names the EventHandler
 * type in Vaadin's polymertemplate package, and the other overrides give labels.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Vaadin's EventHandler annotation.
 */
public class EventHandlerMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    /**
     * The package is com.vaadin.flow.component.polymertemplate, not the com.vaadin.flow.component
     * package that ClientCallable uses.
     */
    @Override
    public String annotation() {
        return "com.vaadin.flow.component.polymertemplate.EventHandler";
    }

    @Override
    public String role() {
        return "VAADIN/EventHandlerMethodAnnotation";
    }

    /**
     * The title is @ plus the simple name, followed by method.
     */
    @ConfigTitle
    @Override
    public String title() {
        return "@EventHandler method";
    }

    /**
     * OPERATION_ALL is shared by the method-annotation markers.
     */
    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Vaadin";
    }
}
