/*
 * Returns constant values to the inherited field-annotation frame for JoinColumnOrFormula: the
 * qualified annotation name, a role key, a title, the PROPERTY icon and the Hibernate group. No
 * state is held, so repeated calls return equal results.
 */
package com.obriro.elements.ext.stack.hibernate;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with org.hibernate.annotations.JoinColumnOrFormula.
 */
public class JoinColumnOrFormulaFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    @Override
    public String annotation() {
        return "org.hibernate.annotations.JoinColumnOrFormula";
    }

    /**
     * Unlike the method variant's role, this one ends in FieldAnnotation.
     */
    @Override
    public String role() {
        return "HIBERNATE/JoinColumnOrFormulaFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@JoinColumnOrFormula field";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Hibernate";
    }
}
