/*
 * Describes a call to tornado.web.Application for the Tornado group. getQName reports that
 * qualified name, and the other methods give a role key, display title, statement icon and group;
 * the class holds no state of its own.
 */
package com.obriro.elements.ext.stack.tornado;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class TornadoApplication extends AbstractPythonCall implements ICall {
    @Override
    public String role() {
        // Role key with the PYTHON_TORNADO prefix, which every Tornado class here uses.
        return "PYTHON_TORNADO/TornadoApplication";
    }

    @Override
    protected String getQName() {
        return "tornado.web.Application";
    }
    @ConfigTitle
    @Override
    public String title() {
        return "Tornado.application call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Tornado";
    }
}
