/*
 * Supplies an implementation frame for the Printer interface of the format package; all getters
 * return constants and no field is kept.
 */
package com.obriro.elements.ext.stack.spring.framework;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for classes implementing Spring's Printer.
 */
public class PrinterImplementation extends AbstractUATInheritImplFrame {
    /**
     * Counterpart of the Parser frame's name in the same package.
     */
    @Override
    public String inheritImpl() {
        return "org.springframework.format.Printer";
    }

    /**
     * SPRING_FRAMEWORK/ plus the class name.
     */
    @Override
    public String role() {
        return "SPRING_FRAMEWORK/PrinterImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Printer impl";
    }

    /**
     * TYPE_ALL for implementation frames.
     */
    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Framework";
    }
}
