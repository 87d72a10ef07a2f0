/*
 * Marks classes annotated with javax.persistence.Entity as a Data solution on the class-annotation
 * base; all members return constants.
 */
package com.obriro.elements.ext.stack.data;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class JPAEntityAnnotation extends AbstractUATClassAnnotationSolution implements IData {
    @Override
    public String annotation() {
        return "javax.persistence.Entity";
    }

    @Override
    public String role() {
        // The role includes Javax, unlike the Hibernate and jakarta Entity roles, while the title
        // "@Entity class" is the same for all three.
        return "Data/EntityJavaxClassAnnotation";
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
