/*
 * Declares an application entry point recognized through inheritance: inheritImpl names the
 * supertype for the inherited base solution to match. The other overrides give the role key, the
 * display title, the icon and the Entry config group.
 */
package com.obriro.elements.ext.stack.entry;

import com.obriro.elements.ext.stack.AbstractUATInheritImplSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class GwtEntryPointImpl extends AbstractUATInheritImplSolution implements IEntry {

    @Override
    public String inheritImpl() {
        // A fully qualified interface name; a short name would not identify the type.
        return "com.google.gwt.core.client.EntryPoint";
    }

    @Override
    public String role() {
        return "Entry/EntryPointImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "EntryPoint impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Entry";
    }

}
