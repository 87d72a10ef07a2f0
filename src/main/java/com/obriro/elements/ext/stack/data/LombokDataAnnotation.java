/*
 * Marks classes annotated with lombok.Data as a Data solution, built on the class-annotation base,
 * with every member returning a constant.
 */
package com.obriro.elements.ext.stack.data;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LombokDataAnnotation extends AbstractUATClassAnnotationSolution implements IData {
    @Override
    public String annotation() {
        // This is the fully qualified annotation name, not the simple "Data" shown in the title.
        return "lombok.Data";
    }

    @Override
    public String role() {
        // The role prefix matches group(), "Data"; the suffix differs from the lombok.Value
        // solution's ValueClassAnnotation.
        return "Data/DataClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Data class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Data";
    }
}
