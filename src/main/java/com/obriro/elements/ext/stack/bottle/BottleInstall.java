/*
 * Identifies calls to Bottle's install function as a framework call element, grouped under
 * "Bottle". The base class AbstractPythonCall gets the target name through getQName, and the
 * remaining methods supply the role, title and icon.
 */
package com.obriro.elements.ext.stack.bottle;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class BottleInstall extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        return "bottle.install";
    }

    @Override
    public String role() {
        return "PYTHON_BOTTLE/BottlePlugins";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Bottle.install call";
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
