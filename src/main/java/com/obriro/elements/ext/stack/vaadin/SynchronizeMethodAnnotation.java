/*
 * The only method-annotation frame in this package: it extends AbstractUATMethodAnnotationFrame
 * and returns constants for the qualified annotation, the role key, and the title, icon and group.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Vaadin's Synchronize annotation.
 */
public class SynchronizeMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "com.vaadin.flow.component.Synchronize";
    }

    /**
     * The role key ends in MethodAnnotation, matching the base class it extends.
     */
    @Override
    public String role() {
        return "VAADIN/SynchronizeMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Synchronize method";
    }

    /**
     * This is the only frame here with OPERATION_ALL; class frames use TYPE_ALL and call frames
     * use STATEMENT_ALL.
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
