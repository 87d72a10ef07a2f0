/*
 * Declares an entry solution keyed on the Python class tornado.web.Application, giving its role,
 * title, icon and group.
 */
package com.obriro.elements.ext.stack.entry.tornado;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class TornadoApplication extends AbstractPythonCallSolution implements IEntry {

    @Override
    public String role() {
        return "Entry/Application";
    }

    @Override
    protected String getQName() {
        // This is the only value separating this solution from the Bottle and Flask ones.
        return "tornado.web.Application";
    }

    @ConfigTitle
    @Override
    public String title() {
        // The title "Server" and the role "Entry/Application" are the same as in the Bottle and
        // Flask solutions.
        return "Server";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.ENTRY;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Entry";
    }

}
