/*
 * Provides constant settings for one Vaadin class-annotation frame: the annotation's fully
 * qualified name, a role key, a title, an icon and a group. Every method returns a literal with no
 * state.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Vaadin's Inline annotation.
 */
public class InlineClassAnnotation extends AbstractUATClassAnnotationFrame {
    /**
     * This is the package-qualified annotation type without a leading @. The title adds the @ to
     * the simple name.
     */
    @Override
    public String annotation() {
        return "com.vaadin.flow.component.page.Inline";
    }

    @Override
    public String role() {
        return "VAADIN/InlineClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Inline class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Vaadin";
    }
}
