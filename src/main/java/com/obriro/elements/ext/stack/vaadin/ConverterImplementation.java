/*
 * Returns constant strings and an icon that describe an inheritance marker for the Converter type
 * in Vaadin's data converter package.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement Vaadin's Converter.
 */
public class ConverterImplementation extends AbstractUATInheritImplFrame {
    /**
     * Given without type parameters; the string holds the raw qualified name only.
     */
    @Override
    public String inheritImpl() {
        return "com.vaadin.flow.data.converter.Converter";
    }

    @Override
    public String role() {
        return "VAADIN/ConverterImplementation";
    }

    /**
     * The title is "Converter impl", following the inheritance-marker pattern.
     */
    @ConfigTitle
    @Override
    public String title() {
        return "Converter impl";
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
