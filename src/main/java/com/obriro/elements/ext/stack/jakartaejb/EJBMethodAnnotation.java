/*
 * Registers jakarta.ejb.EJB as a method-level annotation. It returns a fixed role, title,
 * operation icon and group to the abstract method-annotation frame.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class EJBMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.EJB";
    }

    @Override
    public String role() {
        // Distinct from the class and field roles that use the same annotation name.
        return "JAKARTAEJB/EJBMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@EJB method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }

}
