/*
 * Returns the fixed description of the element for javax.enterprise.inject.spi.Producer: supertype
 * name, role key, title, icon and group label, each from an override.
 */
package com.obriro.elements.ext.stack.inject;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes that extend or implement javax.enterprise.inject.spi.Producer.
 */
public class ProducerImplementation extends AbstractUATInheritImplFrame {

    /**
     * Compared by name, so the value must be the exact fully qualified type, package included.
     */
    @Override
    public String inheritImpl() {
        return "javax.enterprise.inject.spi.Producer";
    }

    @Override
    public String role() {
        return "INJECT/ProducerImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Producer impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    /**
     * This label is repeated in each file of the package rather than defined once.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "Contexts and Dependency Injection (JSR 365)";
    }
}
