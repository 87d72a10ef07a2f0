/*
 * Marks classes annotated with jakarta.persistence.Entity as a Data solution, the jakarta
 * counterpart of the javax JPA solution with the same title, icon and group.
 */
package com.obriro.elements.ext.stack.data;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class JakartaPAEntityAnnotation extends AbstractUATClassAnnotationSolution implements IData {
    @Override
    public String annotation() {
        return "jakarta.persistence.Entity";
    }

    @Override
    public String role() {
        // Only this role and the annotation name separate it from the javax and Hibernate Entity
        // solutions.
        return "Data/EntityJakartaClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Entity class";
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
