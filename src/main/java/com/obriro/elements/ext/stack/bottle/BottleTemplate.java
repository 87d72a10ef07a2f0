/*
 * Identifies calls to Bottle's template function as a framework call element, grouped under
 * "Bottle". The base class AbstractPythonCall gets the target name from getQName, and the
 * remaining methods return fixed role, title and icon values.
 */
package com.obriro.elements.ext.stack.bottle;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Statement icon, matching the other call elements in this package.
 */
public class BottleTemplate extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        return "bottle.template";
    }

    @Override
    public String role() {
        return "PYTHON_BOTTLE/BottleTemplates";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Bottle.templates call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Bottle";
    }
}
