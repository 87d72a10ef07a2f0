/*
 * Supplies the fixed match target, role key, label, icon and group for a stack element built on
 * AbstractUATInheritImplFrame that targets Decorator subtypes. Nothing is stored, so each getter
 * returns one constant and the getters may be called in any order.
 */
package com.obriro.elements.ext.stack.jakartainject;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes that extend or implement jakarta.enterprise.inject.spi.Decorator. The
 * javax form is matched by the class of the same name in the inject package.
 */
public class DecoratorImplementation extends AbstractUATInheritImplFrame {

    /**
     * A string rather than a class literal keeps this class free of any compile-time reference to
     * the jakarta API.
     */
    @Override
    public String inheritImpl() {
        return "jakarta.enterprise.inject.spi.Decorator";
    }

    @Override
    public String role() {
        return "JAKARTAINJECT/DecoratorImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Decorator impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Contexts and Dependency Injection (JSR 365)";
    }
}
