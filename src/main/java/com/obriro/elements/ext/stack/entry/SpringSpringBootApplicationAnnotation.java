/*
 * Declares an application entry point recognized by a class annotation: annotation supplies the
 * fully qualified name for the annotation-based base solution. The other overrides give the role
 * key, the display title, the icon and the Entry config group.
 */
package com.obriro.elements.ext.stack.entry;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SpringSpringBootApplicationAnnotation extends AbstractUATClassAnnotationSolution implements IEntry {

    @Override
    public String annotation() {
        // Fully qualified, including the autoconfigure package.
        return "org.springframework.boot.autoconfigure.SpringBootApplication";
    }

    @Override
    public String role() {
        return "Entry/SpringBootApplicationClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@SpringBootApplication class";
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
