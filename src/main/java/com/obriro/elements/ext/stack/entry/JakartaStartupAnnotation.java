/*
 * Declares an application entry point recognized by a class annotation: annotation supplies the
 * fully qualified jakarta name for the annotation-based base solution. The other overrides give
 * role, title, icon and the Entry group.
 */
package com.obriro.elements.ext.stack.entry;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class JakartaStartupAnnotation extends AbstractUATClassAnnotationSolution implements IEntry {

    @Override
    public String annotation() {
        return "jakarta.ejb.Startup";
    }

    @Override
    public String role() {
        // The same role key and title as the javax variant, so the two differ only in the
        // annotation name.
        return "Entry/StartupClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Startup class";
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
