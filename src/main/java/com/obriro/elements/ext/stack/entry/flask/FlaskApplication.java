/*
 * Declares an entry solution keyed on the Python class flask.app.Flask, with the role, title, icon
 * and group reported for it.
 */
package com.obriro.elements.ext.stack.entry.flask;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class FlaskApplication extends AbstractPythonCallSolution implements IEntry {

    @Override
    protected String getQName() {
        // The name is written with the defining module, flask.app.Flask, rather than the shorter
        // flask.Flask path.
        return "flask.app.Flask";
    }

    @Override
    public String role() {
        return "Entry/Application";
    }

    @ConfigTitle
    @Override
    public String title() {
        // The title and role are the same as those of the Bottle and Tornado solutions, so the
        // qualified name is what differs between them.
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
