/*
 * Marks classes annotated with org.hibernate.annotations.Entity as a Data solution, built on the
 * class-annotation base; every member returns a constant, so the class has no state.
 */
package com.obriro.elements.ext.stack.data;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class HibernateEntityAnnotation extends AbstractUATClassAnnotationSolution implements IData {
    @Override
    public String annotation() {
        return "org.hibernate.annotations.Entity";
    }

    @Override
    public String role() {
        // The title "@Entity class" is also used by the javax and jakarta persistence solutions;
        // only this role and the annotation name differ.
        return "Data/EntityClassAnnotation";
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
