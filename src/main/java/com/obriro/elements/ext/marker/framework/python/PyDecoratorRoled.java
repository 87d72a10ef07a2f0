/*
 * Declares the decorator marker for Python PyDecorator elements and supplies only its settings:
 * the "Decorator" title, the DECORATOR icon with DECORATOR_M from eMulti, and the "Decorator" tip.
 * It sits in the "Marker" group, not "Solution" like the field and entity markers. accept takes
 * IDecorator stack elements, and matching is left to AbstractRoled because presentInstance is not
 * overridden.
 */
package com.obriro.elements.ext.marker.framework.python;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IDecorator;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyDecorator;

import javax.swing.Icon;

public class PyDecoratorRoled extends AbstractRoled<PyDecorator> {
    @Override
    public boolean accept(StackElement se) {
        return se instanceof IDecorator;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Marker";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Decorator";
    }

    /**
     * The raw Class return type still names PyDecorator as the PSI type this marker presents on.
     */
    @Override
    public Class presentingClass() {
        return PyDecorator.class;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DECORATOR;
    }

    @Override
    public Icon eMulti() { return Icons.DECORATOR_M; }

    @Override
    public String tip() {
        return "Decorator";
    }
}
