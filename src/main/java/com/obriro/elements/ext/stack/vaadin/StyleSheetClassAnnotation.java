/*
 * Extends AbstractUATClassAnnotationFrame rather than the call frame base and answers with
 * constants: the qualified annotation type, a role key, and the title, icon and group under the
 * Config annotations.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Vaadin's StyleSheet annotation.
 */
public class StyleSheetClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        return "com.vaadin.flow.component.dependency.StyleSheet";
    }

    /**
     * This role key ends in ClassAnnotation, where the call frames' keys end in Method.
     */
    @Override
    public String role() {
        return "VAADIN/StyleSheetClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@StyleSheet class";
    }

    /**
     * TYPE_ALL, as for the other class-level frames here; the call frames use STATEMENT_ALL.
     */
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
