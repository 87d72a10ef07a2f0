/*
 * Declares the application-entry marker for Python call expressions and supplies only its
 * settings: the "Application" title in the "Solution" group, the ENTRY icon with ENTRY_M from
 * eMulti, and the "Entry" tip. Unlike the other Python markers here, accept takes ISolution stack
 * elements. There is no presentInstance override, so matching is left to AbstractRoled.
 */
package com.obriro.elements.ext.marker.framework.python;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

public class PyApplicationRoled extends AbstractRoled<PyCallExpression> {
    @Override
    public boolean accept(StackElement se) {
        return se instanceof ISolution;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Solution";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Application";
    }

    /**
     * The raw Class return type still names PyCallExpression as the PSI type this marker presents
     * on.
     */
    @Override
    public Class presentingClass() {
        return PyCallExpression.class;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ENTRY;
    }

    @Override
    public Icon eMulti() { return Icons.ENTRY_M; }

    @Override
    public String tip() {
        return "Entry";
    }
}
