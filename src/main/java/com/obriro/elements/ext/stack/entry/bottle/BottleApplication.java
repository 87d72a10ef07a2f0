/*
 * Describes an entry-point solution keyed on the Python qualified name bottle.run, supplying the
 * role, title, icon and group that go with it.
 */
package com.obriro.elements.ext.stack.entry.bottle;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class BottleApplication extends AbstractPythonCallSolution implements IEntry {

    @Override
    protected String getQName() {
        // The name is a module-level function, not a class name as in the Flask and Tornado
        // solutions.
        return "bottle.run";
    }

    @Override
    public String role() {
        return "Entry/Application";
    }

    @ConfigTitle
    @Override
    public String title() {
        // The Flask and Tornado solutions also use the title "Server" and the role
        // "Entry/Application", so the qualified name is the value that sets these three apart.
        return "Server";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Entry";
    }

}
