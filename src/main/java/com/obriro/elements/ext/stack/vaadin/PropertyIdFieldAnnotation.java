/*
 * Provides constant values for one Vaadin field-annotation frame: the annotation's fully qualified
 * name, a role key, a display title, an icon and a group. All methods return literals with no
 * state.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with Vaadin's PropertyId annotation.
 */
public class PropertyIdFieldAnnotation extends AbstractUATFieldAnnotationFrame {
    @Override
    public String annotation() {
        return "com.vaadin.flow.data.binder.PropertyId";
    }

    @Override
    public String role() {
        return "VAADIN/PropertyIdFieldAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@PropertyId field";
    }

    /**
     * This uses PROPERTY, like the other field-annotation frame. Class and inheritance frames use
     * TYPE_ALL instead.
     */
    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Vaadin";
    }
}
